package com.jalriza.hot96.ypylibs.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * 适用于 ViewPager + Fragment 列表的适配器
 */
public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds saved child view states, which saveState writes into and restoreState replaces.
     */
    private SparseArray<Parcelable> viewStates = new SparseArray<>();
    private final ArrayList<Fragment> fragments;
    private final ViewPager viewPager;

    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ViewPager viewPager) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.viewPager = viewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Failures while removing the page are caught and only printed.
            super.destroyItem(container, position, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            // If the bundle lacks the key, viewStates becomes null, and the next saveState fails
            // inside its try and saves nothing new.
            viewStates = bundle.getSparseParcelableArray("tagViews");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Parcelable saveState() {
        // 保存 ViewPager 子视图的状态
        try {
            int count = viewPager.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = viewPager.getChildAt(i);
                // Only children that allow saving from their parent write into the shared array.
                if (v.isSaveFromParentEnabled()) {
                    v.saveHierarchyState(viewStates);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putSparseParcelableArray("tagViews", viewStates);
        return bundle;
    }
}
