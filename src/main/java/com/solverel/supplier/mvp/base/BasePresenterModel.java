/*
 * Gives each model subclass an apiService field set when the object is built.
 */
package com.solverel.supplier.mvp.base;

import com.solverel.supplier.Api;
import com.solverel.supplier.ApiService;

public abstract class BasePresenterModel {
    protected ApiService apiService = Api.getInstanceGson();
}
