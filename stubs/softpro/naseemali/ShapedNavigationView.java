/*
 * Each constructor forwards its arguments to NavigationView unchanged and adds nothing of its own.
 */
package softpro.naseemali;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

/**
 * Stand-in for the ShapedNavigationView widget library, which no registry we use serves: a plain
 * material NavigationView with the constructors that layout inflation needs.
 */
public class ShapedNavigationView extends NavigationView {

    public ShapedNavigationView(Context context) {
        super(context);
    }

    public ShapedNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapedNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
