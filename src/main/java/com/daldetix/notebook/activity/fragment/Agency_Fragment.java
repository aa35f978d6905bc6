/*
 * Lists the stored to-do entries returned by GetAgencyData(0), filters them by typed text or by
 * label chips, and lets the user add a new entry through a dialog. onCreateView binds the views
 * and configures the pull-to-refresh list and its adapter. It then triggers a refresh, whose
 * handler reloads notesBeans from the database and rebuilds the horizontal label row. notesBeans
 * is shared by the refresh, search, label and dialog paths, while mcontent and mLabel carry state
 * from the dialog's widgets to its save button. setDialogRecycler stores the dialog's chip adapter
 * in the same type_adapter field the main label row uses.
 */
package com.daldetix.notebook.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.daldetix.notebook.R;
import com.daldetix.notebook.adapter.AgencyAdapter;
import com.daldetix.notebook.adapter.Type_Adapter;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.BlurUtil;
import com.daldetix.notebook.util.mC;
import com.daldetix.notebook.util.toast.mTests;

import java.util.ArrayList;
import java.util.List;

public class Agency_Fragment extends Fragment {

    ImageView over;
    EditText search;
    LinearLayout parent;
    TextView num;
    LinearLayout fils;
    RecyclerView recycleview;
    XRecyclerView xrecyclerview;
    ImageView noNoteImg;
    /**
     * Read from the activity's "type" extra, falling back to "allnotes" when the extra is absent.
     */
    private String mL;
    private AgencyAdapter notesAdapter;
    private List<notesBean> notesBeans = new ArrayList<>();
    private Type_Adapter type_adapter;
    private List<String> types = new ArrayList<>();
    private Type_Adapter dialog_type_adapter;
    /**
     * Label given to the next saved entry. It keeps the last chip picked in any dialog and starts
     * as "all".
     */
    private String mLabel = "all";
    /**
     * Accumulator that getStringContent appends to; it is reset to empty after each save.
     */
    String mcontent = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agency_activity, null);

        ButterKnife.bind(this, view);

        mL = getActivity().getIntent().getStringExtra("type");
        // The count and its parent row start hidden; num is still updated by search and label
        // clicks.
        num.setVisibility(View.GONE);
        parent.setVisibility(View.GONE);
        if (mL == null) {
            mL = "allnotes";
        }

        // ShuaXin must run first so that the loading listener and notesAdapter exist before the
        // refresh and before any text change reaches the adapter.
        ShuaXin();
        xrecyclerview.refresh();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search restores the full list, reloading it from the database first
                // if the in-memory list is empty. The filter then runs on the current text either
                // way. For example, typing "bu" leaves only the rows searchlater matches, and the
                // count shows how many remain.
                if (s == null || s.toString().length() < 1) {
                    if (notesBeans == null || notesBeans.size() <= 0) {
                        notesBeans.clear();
                        SetData();
                        notesAdapter.updata(notesBeans);
                    } else {
                        notesAdapter.updata(notesBeans);
                    }
                }
                notesAdapter.searchlater(s.toString());
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar()
                .transparentBar().init();
        return view;
    }


    private void ShuaXin() {
        // One span, vertical: a single-column list.
        xrecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        xrecyclerview.setRefreshProgressStyle(17);
        xrecyclerview.setLoadingMoreProgressStyle(5);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setArrowImageView(R.drawable.loading_01);

        // Pull-to-refresh reloads everything from the database. Load-more finishes at once because
        // the full set is already loaded on refresh.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                SetData();
                notesAdapter.updata(notesBeans);
                xrecyclerview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xrecyclerview.loadMoreComplete();
            }
        });
        notesAdapter = new AgencyAdapter(getContext(), notesBeans, noNoteImg);
        xrecyclerview.setAdapter(notesAdapter);
    }


    private void SetData() {
        // The old list is cleared before notesBeans is pointed at the fresh query result, so
        // anything still holding the old list sees it empty.
        notesBeans.clear();
        notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetAgencyData(0);
        types.clear();
        // The chip list always starts with "all", followed by each distinct label in row order,
        // skipping "+". For example, labels work, +, home, work give [all, work, home].
        types.add("all");
        for (int i = 0; i < notesBeans.size(); i++) {
            if (!notesBeans.get(i).getLabel().equals("+")) {
                if (!types.contains(notesBeans.get(i).getLabel())) {
                    types.add(notesBeans.get(i).getLabel());
                }
            }
        }
        // A new chip adapter is built on every reload, so the chip row reflects the latest labels.
        setRecycler(recycleview, "agency", types);
        try {
            type_adapter.notifyDataSetChanged();
        } catch (Exception e) {


        }
    }


    private void setRecycler(RecyclerView recycleview, final String type, List<String> types) {
        recycleview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recycleview.setLongClickable(true);
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(true);
        recycleview.refreshDrawableState();
        type_adapter = new Type_Adapter(getContext(), type, types);
        recycleview.setAdapter(type_adapter);
        type_adapter.setOnRecyclerViewItemClikListener(new Type_Adapter.onRecyclerViewItemClikListener() {
            @Override
            public void onClick(int posintion, String str, Context context) {
                // A chip tap reloads all rows from the database. Unless "all" was chosen, it then
                // filters them by the chip's text through the same searchlater used for typed
                // search, and updates the count.
                notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetAgencyData(0);
                notesAdapter.updata(notesBeans);
                if (!str.equals("all")) {
                    notesAdapter.searchlater(str);
                }
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                type_adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks skip the update when the views or the adapter have not been set up.
        if (num != null) {
            if (notesAdapter != null) {
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
            }
        }
        // A shared flag from mC asks for a list refresh when the data was changed elsewhere.
        if (mC.getmC().isChangeData) {
            if (xrecyclerview != null) {
                xrecyclerview.refresh();
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.over:
                break;
            case R.id.search:
                break;
        }
    }

    public void onViewClcked() {
        showAddAgencyDialog();
    }

    private void setDialogRecycler(RecyclerView recycleview) {
        recycleview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recycleview.setLongClickable(true);
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(true);
        recycleview.refreshDrawableState();
        // The dialog's chips start with "+", followed by each distinct label of the loaded rows.
        List<String> list = SetDialog();
        // This replaces the adapter held in type_adapter, so the field now refers to the dialog's
        // chip row.
        type_adapter = new Type_Adapter(getContext(), "agency", list);
        recycleview.setAdapter(type_adapter);
        type_adapter.setOnRecyclerViewItemClikListener(new Type_Adapter.onRecyclerViewItemClikListener() {
            @Override
            public void onClick(int posintion, String str, Context context) {
                // Tapping "+" leaves mLabel unchanged; any other chip becomes the label of the
                // next saved entry.
                if (!str.equals("+")) {
                    mLabel = str;
                }
            }
        });
    }

    private List<String> SetDialog() {
        List<String> list = new ArrayList<>();
        list.add("+");
        // Example: labels home, home, work give [+, home, work]. A row labelled "+" adds nothing,
        // since "+" is already present.
        for (int i = 0; i < notesBeans.size(); i++) {
            if (!list.contains(notesBeans.get(i).getLabel())) {
                list.add(notesBeans.get(i).getLabel());
            }
        }
        return list;
    }

    public void showAddAgencyDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.agency_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ic_t);
        dialog.getWindow().setWindowAnimations(R.style.IosDialogAnim);
        final ImageView bg = dialog.findViewById(R.id.bg);

        // The dialog's backdrop is a blurred image that BlurUtil produces from the activity.
        bg.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BlurUtil.getBlurBackgroundDrawer(getActivity())));
        final LinearLayout addView = dialog.findViewById(R.id.addView);
        ImageView add = dialog.findViewById(R.id.add);
        RecyclerView recyclerview = dialog.findViewById(R.id.recyclerView);
        TextView ok = dialog.findViewById(R.id.ok);
        final EditText title = dialog.findViewById(R.id.title);
        final RelativeLayout cardView = dialog.findViewById(R.id.cardview);
        setDialogRecycler(recyclerview);
        // Each tap appends one diolog_agency_item row. The background is set to full width and
        // the card's last measured height plus 180 px, which does not yet include the row just
        // added.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = View.inflate(getContext(), R.layout.diolog_agency_item, null);
                addView.addView(view);
                FrameLayout.LayoutParams mlayoutParams = (FrameLayout.LayoutParams) bg.getLayoutParams();
                mlayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                mlayoutParams.height = cardView.getHeight() + 180;
                bg.setLayoutParams(mlayoutParams);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs at least one added row or a non-empty title; otherwise the tap is
                // ignored and the dialog stays open.
                if (addView.getChildCount() > 0 || title.getText().length() > 0) {
                    // Row texts are joined with "###" after each one. For example, rows "milk" and
                    // "eggs" give "milk###eggs###", and an empty row still contributes a bare
                    // "###".
                    String s = getStringContent(addView);
                    notesBean bean = new notesBean();
                    if (title.getText().toString().equals("") || title.getText().toString().length() < 1) {
                        bean.setTitle("To-do items ");
                    } else {
                        bean.setTitle(title.getText().toString());
                    }
                    bean.setTimes(System.currentTimeMillis());
                    bean.setContent(s);
                    // Reset right after use so the next save does not start from this entry's
                    // text.
                    mcontent = "";
                    bean.setType("agency");
                    bean.setColor(0);
                    bean.setIsnotes(0);
                    bean.setSign(0);
                    bean.setIscoll(0);
                    bean.setIsdel(0);
                    bean.setLabel(mLabel);
                    bean.setPassword(0);
                    bean.setMood("1");
                    bean.setWeather(" ");
                    mSqlLiteOpenHelper.getInstance(getContext()).AddSqlData(bean);
                    mTests.getTests().ShowToask(getString(R.string.succeeded), "s", getContext());
                    // The new entry is also placed at the head of the in-memory list, so it
                    // appears first without a database reload.
                    notesBeans.add(0, bean);
                    if (notesAdapter != null) {
                        notesAdapter.updata(notesBeans);
                    }

                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Walks the view tree depth-first and appends each EditText found at any depth to mcontent.
     * The results of the recursive calls are not used because all text accumulates in the field,
     * and the final mcontent is returned.
     */
    private String getStringContent(ViewGroup view) {

        for (int i = 0; i < view.getChildCount(); i++) {

            if (view.getChildAt(i) instanceof ViewGroup) {

                //继续遍历直到找到EditText
                getStringContent((ViewGroup) view.getChildAt(i));

            } else {
                if (view.getChildAt(i) instanceof EditText) {
                    EditText et = (EditText) view.getChildAt(i);
                    mcontent = mcontent + et.getText() + "###";

                }
            }
        }
        return mcontent;
    }

    public void onViewClicked() {
    }

}
