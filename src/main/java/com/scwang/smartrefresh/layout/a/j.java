package com.scwang.smartrefresh.layout.a;

import android.support.annotation.FloatRange;
import android.view.ViewGroup;

/**
 * Most methods here return j, which allows calls to be chained.
 */
public interface j {

    j b(com.scwang.smartrefresh.layout.b.d header);

    j b(com.scwang.smartrefresh.layout.b.e footer);

    /**
     * The rate is annotated to lie between 1.0 and 10.0 inclusive.
     */
    j d(@FloatRange(from = 1.0, to = 10.0) float rate);

    j d(int headerHeight);

    j e(int footerHeight);

    j e(boolean enabled);

    ViewGroup getLayout();

    j h(boolean enable);

    j i(boolean enabled);

    j j(boolean enabled);

    boolean j();

    j k();

    j k(boolean enabled);

    j l();

    j m();

}
