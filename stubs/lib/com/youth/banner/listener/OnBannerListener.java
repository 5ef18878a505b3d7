// Stand-in for the unserved com.youth.banner library, written for this project: told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
