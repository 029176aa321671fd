package com.dalvenix.controlderesultadosparalacopaamerica2021.Clases;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

// Oculta la barra inferior al desplazar hacia abajo y la vuelve a mostrar al desplazar hacia arriba
public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior<BottomNavigationView>  {

    /**
     * Last measured height of the bar. Hiding moves it down by exactly this many pixels, so it
     * ends just off the bottom edge.
     */
    public int navHeight;

    public BottomNavigationViewBehavior() {
        super();
    }

    /**
     * A positive dy hides the bar and a negative dy shows it again. A dy of 0 changes nothing.
     * Both directions animate over 200 ms.
     */
    public void animateNavigation(BottomNavigationView child,  int dy) {
             if (dy > 0) {
            child.clearAnimation();
            child.animate().translationY( navHeight).setDuration(200);
        } else if (dy < 0) {
            child.clearAnimation();
            child.animate().translationY(0).setDuration(200);
        }
    }

    //Cada vez que pintemos el layout
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, BottomNavigationView child, int layoutDirection) {

        // This is refreshed on every layout so the hide distance follows size changes. Returning
        // false leaves the actual positioning of the child to CoordinatorLayout.
        navHeight = child.getHeight();

        return false;
    }

    // Solo se acepta el desplazamiento vertical
    public boolean isVerticalAxis(int axes) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    //Para saber posición del scrollView cada vez que se mueve
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        animateNavigation(child,dyConsumed);
    }

    //Cada vez que GESTIONEMOS un Scroll
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int nestedScrollAxes, int type) {

        // Only vertical nested scrolls are accepted. For any other axis this returns false, and
        // onNestedScroll is never called for that scroll.
        return isVerticalAxis(nestedScrollAxes);
    }
}
