// Stand-in for the unserved com.youth.banner library, written for this project: the plain page slide
// (leaves each page where the ViewPager puts it).
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0);
        page.setAlpha(1);
    }
}
