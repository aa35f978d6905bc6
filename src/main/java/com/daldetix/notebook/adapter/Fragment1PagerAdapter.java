/*
 * Serves two fragments handed in by the caller as the pages of a two-page pager and builds a
 * custom tab view for each page. Position 1 returns the second fragment and every other position
 * the first. getTabCustomView labels the tabs in the same order, so each tab stays matched with
 * its page as long as getCount returns 2.
 */
package com.daldetix.notebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daldetix.notebook.R;
import com.daldetix.notebook.activity.fragment.Agency_Fragment;
import com.daldetix.notebook.activity.fragment.Notes_Fragment;

/**
 * VP的适配器
 */
public class Fragment1PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Used only to get a LayoutInflater when tab views are built.
     */
    private Context mContext;
    private Notes_Fragment notes_fragment;
    private Agency_Fragment agency_fragment;

    public Fragment1PagerAdapter(Context mContext, FragmentManager fm, Notes_Fragment notes_fragment, Agency_Fragment agency_fragment) {
        super(fm);
        this.mContext = mContext;
        this.notes_fragment = notes_fragment;
        this.agency_fragment = agency_fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1, including 0 and out-of-range values, falls through to the
        // notes fragment.
        if (position == 1) {
            return agency_fragment;
        } else {
            return notes_fragment;
        }

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Must stay in step with the branches in getItem and getTabCustomView; raising it alone
        // would show the notes fragment again for each extra page.
        return 2;
    }

    /**
     * 自定义 TabItem 样式
     *
     * @param position TabItem 的位置
     * @return TabItem View
     */
    public View getTabCustomView(int position, ViewGroup container) {
        // 加载 TabItem 布局
        View mItemTabTitle = LayoutInflater.from(mContext).inflate(R.layout.tab_f1_item, null);
        // The tab layout is inflated with no parent, so the caller decides where it is attached;
        // the layout must contain this TextView id.
        TextView tabMainName = mItemTabTitle.findViewById(R.id.tab_main_name);
        // 根据位置显示 TAB 名字
        if (position == 0) {
            // Position 0 gets the note label and every other position the list label, matching the
            // page order in getItem.
            tabMainName.setText(R.string.note);
        } else {
            tabMainName.setText(R.string.detailed_list);
        }

        return mItemTabTitle;
    }
}
