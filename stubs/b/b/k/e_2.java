// Stands for androidx.appcompat.app.AppCompatActivity under its short name: q() is
// getSupportActionBar() and l() getSupportFragmentManager(), both handed on to the real activity.
package b.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import b.i.d.r;

public class e_2 extends AppCompatActivity {

    public a_2 q() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    public r l() {
        return new r(getSupportFragmentManager());
    }
}
