package com.dalvenix.controlderesultadosparalacopaamerica2021.Clases;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

//Clase facilitadora: Scroll Horizontal que no consume los eventos táctiles
public class HScroll extends HorizontalScrollView {
    public HScroll(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * This view never consumes a touch, so dragging on it is left to its parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) { return false; }
}
