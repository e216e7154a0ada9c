// Stands for androidx.appcompat.app.ActionBar under its short name: i(int) is setDisplayOptions and
// g(int) setCustomView, handed on to the real action bar.
package b.b.k;

import androidx.appcompat.app.ActionBar;

public class a_2 {

    final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void i(int options) {
        actionBar.setDisplayOptions(options);
    }

    public void g(int layoutId) {
        actionBar.setCustomView(layoutId);
    }
}
