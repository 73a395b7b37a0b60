package com.solverel.supplier.events;

/**
 * The area tapped in AreaListFragment: its id (empty when cleared) and its name.
 */
public class AreaListEvent {
    private String areaId;
    private String areaName;

    public AreaListEvent(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
