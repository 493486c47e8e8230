/*
 * Handles menu item clicks in one of two modes set by the constructor: kind 0 calls a reflected
 * Method on a receiver, kind 1 passes a wrapped item to another listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAMETER_TYPES = {MenuItem.class};
    public final int kind;
    public Object target;
    public Object source;

    /**
     * Kind 0 starts with null target and source; both must be set to the receiver and the Method
     * before a click.
     */
    public MenuItemClickHandler() {
        kind = 0;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch(this.kind) {
            case 0:
                Method method = (Method) this.source;
                Object receiver = this.target;
                try {
                    // A boolean-returning method decides whether the click is consumed; any other
                    // return type counts as consumed, and reflection failures surface as
                    // RuntimeException.
                    if(method.getReturnType() == Boolean.TYPE) {
                        Object result = (Boolean) method.invoke(receiver, menuItem);
                        return (boolean) result;
                    } else {
                        method.invoke(receiver, menuItem);
                        return true;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            default:
                menuItem = ((MenuWrapperBase) source).wrapMenuItem(menuItem);

                return ((MenuItem.OnMenuItemClickListener) target)
                        .onMenuItemClick(menuItem);
        }
    }

    public MenuItemClickHandler(MenuWrapperBase wrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        kind = 1;

        this.source = wrapper;
        this.target = onMenuItemClickListener;
    }
}
