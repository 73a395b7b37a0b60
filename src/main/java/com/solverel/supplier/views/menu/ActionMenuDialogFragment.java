/*
 * Pop-up menu in the top-end corner whose rows are built from a fixed key/title table. Hidden keys
 * and the share action live in fields that are read when the view is created and when a row is
 * clicked, so they must be set before the menu is shown. A row click always dismisses the dialog,
 * and only the share key runs an action.
 */
package com.solverel.supplier.views.menu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 右上角的更多菜单：分享、购物车。hideMenu 按 key 隐藏菜单项；点击分享调用 setShareAction 设置的动作。
 */
public class ActionMenuDialogFragment extends DialogFragment {

    public static final String MENU_SHARE = "share";
    public static final String MENU_SHOP_CART = "shop_cart";

    /**
     * Rows as {key, title}; array order is display order, and the key becomes each row's tag.
     */
    private static final String[][] MENUS = {{MENU_SHARE, "分享"}, {MENU_SHOP_CART, "购物车"}};

    private final Set<String> hiddenMenus = new HashSet<>();
    private View.OnClickListener shareAction;

    public static ActionMenuDialogFragment newInstance() {
        return new ActionMenuDialogFragment();
    }

    /**
     * 隐藏某个菜单项，返回自身便于链式调用
     */
    public ActionMenuDialogFragment hideMenu(String key) {
        // Unknown keys are stored but match no row; hiding a key after the view exists changes
        // nothing on screen.
        hiddenMenus.add(key);
        return this;
    }

    public void setShareAction(View.OnClickListener shareAction) {
        this.shareAction = shareAction;
    }

    /**
     * 在 activity 中显示；已经显示时不再重复添加
     */
    public void show(Activity activity) {
        // isAdded stops a second add of the same instance; an activity that is not a
        // FragmentActivity is ignored silently.
        if (isAdded() || !(activity instanceof FragmentActivity)) {
            return;
        }
        show(((FragmentActivity) activity).getSupportFragmentManager(), "ActionMenuDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        for (String[] item : MENUS) {
            if (hiddenMenus.contains(item[0])) {
                continue;
            }
            ActionMenuItem menuItem = new ActionMenuItem(getContext());
            menuItem.setTitle(item[1]);
            menuItem.setTag(item[0]);
            menuItem.setOnClickListener(this::onMenuClick);
            menu.addView(menuItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return menu;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the white menu visible; TOP|END
            // gravity with a y of 48dp places the 140dp-wide menu below the top edge at the end
            // side.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.END;
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());
            params.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
            window.setAttributes(params);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must happen before the dialog gets its content, which is why it is set while the dialog
        // is being created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void onMenuClick(View view) {
        // Dismissed before the action runs, so the action starts with the menu already closing.
        dismiss();
        if (MENU_SHARE.equals(view.getTag()) && shareAction != null) {
            shareAction.onClick(view);
        }
    }
}
