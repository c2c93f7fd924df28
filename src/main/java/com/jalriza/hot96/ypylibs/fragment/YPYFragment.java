/*
 * Base fragment that builds its layout from a view binding the subclass supplies and calls the
 * subclass's loadData at set lifecycle points. Its id, tag and screen name come from the arguments
 * on first creation, or from the saved bundle on recreation, under the keys onSaveInstanceState
 * writes. setMenuVisibility and onStart reload only when userVisible and viewCreated are both
 * true; onActivityCreated, onDestroyView and setMenuVisibility keep those two flags up to date.
 * showInActivity hides this fragment and shows a sibling found by that id or tag, copying its
 * screen name to the activity title.
 */
package com.jalriza.hot96.ypylibs.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jalriza.hot96.ypylibs.activity.YPYFragmentActivity;

import unnamed.BaseBinding;

public abstract class YPYFragment<T extends BaseBinding> extends Fragment {
    // 是否已经完成第一次初始化
    private boolean initialized;

    // 在其他 Fragment 中的 name Tag
    private String fragmentName;

    // 在其他 Fragment 中的 id Tag
    private int fragmentId;

    //页面访问的名字
    protected String screenName;

    // 当前用户是否可见（相对与 Viewpager 的切换）
    private boolean userVisible;

    // 页面布局是否已经创建
    private boolean viewCreated;

    // 是否预加载数据
    private boolean preloadEnabled;

    // 是否懒加载
    private boolean lazyLoadEnabled;

    // 保存该的 Fragment 状态（需要展示在 Activity 上的某个状态使用）
    protected Bundle savedState;

    protected T binding;

    // 创建视图绑定
    protected abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    // 加载数据
    public abstract void loadData();

    // fragment 需要展示在某个 Activity 上
    public void showInActivity(YPYFragmentActivity mActivity) {
        try {
            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            // This fragment is hidden even when no other fragment is found, because the commit
            // still runs.
            ft.hide(this);
            Fragment f = findExistingFragment(mActivity);
            if (f != null) {
                // The found fragment must be a YPYFragment; any other type throws here, the catch
                // prints it, and the transaction is never committed.
                String title = ((YPYFragment) f).getScreenName();
                // A null or empty screen name leaves the activity title unchanged.
                if (!TextUtils.isEmpty(title)) {
                    mActivity.updateTitle(title);
                }
                ft.show(f);
            }
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否可以预加载，默认不可以
     */
    public boolean isPreloadable() {
        return false;
    }

    /**
     * 按 id 或 tag 查找 Activity 中已存在的 Fragment
     */
    private Fragment findExistingFragment(FragmentActivity activity) {
        Fragment fragment = null;
        // An id above zero wins over the tag. getInt gives 0 when the key is absent, so lookup
        // falls back to the tag, and with neither the result is null.
        if (fragmentId > 0) {
            fragment = activity.getSupportFragmentManager().findFragmentById(fragmentId);
        } else if (!TextUtils.isEmpty(fragmentName)) {
            fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentName);
        }
        return fragment;
    }

    public String getScreenName() {
        return screenName;
    }

    protected boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    protected boolean isLazyLoadEnabled() {
        return lazyLoadEnabled;
    }

    public void setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
    }

    protected void setLazyLoadEnabled(boolean lazyLoadEnabled) {
        this.lazyLoadEnabled = lazyLoadEnabled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initialized lives on the instance, so when the view is recreated for the same fragment,
        // restoring is skipped and data reloads only if the page is currently visible.
        if (!initialized) {
            initialized = true;
            if (savedInstanceState == null) {
                restoreState(getArguments());
            } else {
                // Keeping the bundle in savedState is what lets restoreState push the screen name
                // to the activity title.
                savedState = savedInstanceState;
                restoreState(savedInstanceState);
            }
            loadData();
        } else if (userVisible) {
            loadData();
        }
        // Set only after the first load, so earlier visibility changes just record userVisible
        // without loading.
        viewCreated = true;
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            fragmentName = bundle.getString("name_fragment");
            fragmentId = bundle.getInt("id_fragment");
            screenName = bundle.getString("name_screen");
            // The title is updated only on recreation from saved state with an attached activity,
            // which must be a YPYFragmentActivity for the cast to succeed.
            if (savedState != null && getActivity() != null) {
                ((YPYFragmentActivity) getActivity()).updateTitle(screenName);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is recreated with each view and cleared in onDestroyView, so it is null
        // outside the view's lifetime.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when visible and the view has already been created, which avoids loading
        // before onActivityCreated has run.
        if (userVisible && viewCreated) {
            loadData();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The pager shows the current page this way; a page whose view is already set up reloads.
        userVisible = menuVisible;
        if (userVisible && viewCreated) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Cleared so that visibility changes while no view exists do not call loadData until
        // onActivityCreated runs again.
        viewCreated = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putInt("id_fragment", fragmentId);
            outState.putString("name_fragment", fragmentName);
            outState.putString("name_screen", screenName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hooks for subclasses; nothing in this class calls onFragmentShown, onPageSelected or
     * onFragmentHidden.
     */
    public void onFragmentShown() {

    }

    public void onPageSelected(int position) {

    }

    public void onFragmentHidden() {

    }


}
