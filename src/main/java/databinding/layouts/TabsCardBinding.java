/*
 * Abstract holder for a material card, two extended floating action buttons, a tab layout and a
 * ViewPager2, stored as final fields by the constructor. TabsPagerBinding supplies these views
 * from its mapped array. fabBack and fabNext share a type, so only their argument order decides
 * which field each button lands in.
 */
package databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsCardBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final MaterialCardView cardView;
    
    public final ExtendedFloatingActionButton fabBack;
    
    public final ExtendedFloatingActionButton fabNext;
    
    public final TabLayout tabLayout;
    
    public final ViewPager2 viewPager;

    public TabsCardBinding(View _root, MaterialCardView cardView, ExtendedFloatingActionButton fabBack, ExtendedFloatingActionButton fabNext, TabLayout tabLayout, ViewPager2 viewPager) {
        super(null, _root, 0);
        this.cardView = cardView;
        this.fabBack = fabBack;
        this.fabNext = fabNext;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
