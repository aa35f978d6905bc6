/*
 * Edits one note in a rich-text editor and writes it back through the SQLite helper. StartDetailed
 * hands the note over through a static field before starting the activity; onCreate fills the
 * views from it and wires the toolbar, or closes at once when no note was handed over. Text,
 * background colour, label, weather and mood edits are held in fields and set IsChange; only the
 * save button copies them into the note and calls UpSqlDate, while the favourite toggle writes
 * immediately. Back press asks for confirmation while IsChange is set. Picked images are rounded,
 * saved as PNG files on external storage and inserted into the editor by URI.
 */
package com.daldetix.notebook.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.daldetix.libads.AdBase;
import com.daldetix.notebook.R;
import com.daldetix.notebook.adapter.Type_Adapter;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.util.ScreenInfoUtil;
import com.daldetix.notebook.util.mC;
import com.daldetix.notebook.util.mDialog;
import com.daldetix.notebook.util.mUtils;
import com.daldetix.notebook.util.toast.mTests;
import com.daldetix.notebook.view.ColorPickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.wasabeef.richeditor.RichEditor;

public class Detailed_Activity extends AdBase {

    private static final int REQUEST_PICK_IMAGE = 1;

    /**
     * Static so StartDetailed can set it before the activity exists. The activity changes this
     * same object through its setters on save and on the favourite toggle, so the caller's
     * instance sees those changes.
     */
    private static notesBean notesBean;//传递进来的信息
    /**
     * IsXq and IsTq become true once a mood or a weather entry is picked in its dialog and are
     * never reset. StartAnim's end callback shows a preview row only when its flag is true, so
     * each preview stays hidden until the first choice.
     */
    private boolean IsXq = false;
    private boolean IsTq = false;
    // 天气
    private String tianqi = "happy";
    // 心情
    private String xinqing = "sunny";
    /**
     * Set by editor text changes, the colour picker, a label tap, opening the weather or mood
     * dialog and the favourite toggle. It is cleared only by save and by confirming exit in the
     * back dialog.
     */
    private boolean IsChange = false;//判断是否有数据变化,是的话就需要保存了。
    /**
     * SetData overwrites this with the note's stored colour. Save writes it back only when it
     * differs from #f2f2f6, so picking exactly that colour leaves the note's earlier colour in
     * place.
     */
    private int newColor = Color.parseColor("#f2f2f6");//修改后的颜色信息
    public static Detailed_Activity detailed_activity;


    public static Detailed_Activity getInstance() {

        if (detailed_activity == null)
            detailed_activity = new Detailed_Activity();

        return detailed_activity;
    }

    // 传递数据
    public static void StartDetailed(notesBean type, Context context) {
        // The note is stored before the null check, so a null argument clears any note left from
        // an earlier call and no activity is started.
        notesBean = type;
        if (notesBean == null)
            return;
        Intent intent = new Intent(context, Detailed_Activity.class);
        context.startActivity(intent);
    }

    ImageView signOut;// 返回按钮
    EditText title;// 标题

    ImageView save;// 保存按钮
    TextView fenleiTxt;// 分类
    LinearLayout fenlei;// 分类点击
    TextView times;// 编写时间
    TextView color;// 编辑笔记的颜色
    TextView later;// 所选择的分类
    ImageView iscoll;//是否为收藏类型 0 为非收藏，其余为收藏。
    ImageView iconYl;// 天气图标
    TextView txtTq;// 天气内容
    LinearLayout ylTq;// 天气预览布局
    ImageView iconXq;// 心情图标
    TextView txtXq;// 心情内容
    LinearLayout ylXq;// 心情预览布局
    TextView xianshitianqi;// 显示天气
    TextView xianshixinqing;// 显示心情
    RichEditor editor;// 笔记富文本编辑主体

    ImageView actionUndo;// 撤销
    ImageView actionRedo;// 反撤销

    Button zone;// 字体颜色
    Button ztwo;// 字体颜色
    Button zthere;// 字体颜色
    Button zfour;// 字体颜色
    Button zfive;// 字体颜色
    Button zsix;// 字体颜色
    Button bone;// 背景颜色
    Button btwo;// 背景颜色
    Button bthere;// 背景颜色
    Button bfour;// 背景颜色
    Button bfive;// 背景颜色
    Button bsix;// 背景颜色
    TextView zifushu;

    ImageView actionBold;// 加粗
    ImageView actionUnderline;// 下划
    ImageView actionStrikethrough;// 删除
    ImageView actionItalic;// 斜体
    ImageView actionInsertImage;// 图片
    LinearLayout xianshi;// 文字颜色面板，由文字颜色按钮切换显示
    ImageView actionBgColor;// 选择天气
    ImageView actionInsertCheckbox;// 选择心情
    ImageView actionTxtColor;// 文字颜色
    ImageView actionSubscript; // 下标
    ImageView actionSuperscript;// 上标
    ImageView actionIndent;// 增加缩进
    ImageView actionOutdent;// 减少缩进
    ImageView actionAlignLeft;// 居左
    ImageView actionAlignCenter;// 居中
    ImageView actionAlignRight;// 居右
    ImageView actionInsertBullets;// 项目符号
    ImageView actionInsertNumbers;// 编号
    ImageView actionHeading1;// 字大小1
    ImageView actionHeading2;// 字大小2
    ImageView actionHeading3;// 字大小3
    ImageView actionHeading4;// 字大小4
    ImageView actionHeading5;// 字大小5
    ImageView actionHeading6;// 字大小6
    ImageView actionBlockquote;// 引用
    ImageView actionInsertLink;// 链接
    RelativeLayout parent;// 父布局
    LinearLayout toolbar;// 颜色选择面板容器

    HorizontalScrollView shezhilan;// 富文本编辑工具栏
    HorizontalScrollView shezhilan2;

    private ColorPickerView colorPickerView;// 颜色选取视图
    private String mLabel;//自定义分类内容
    private mSqlLiteOpenHelper sql;// 数据库

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailed_activity);
        ButterKnife.bind(this);

        sql = mSqlLiteOpenHelper.getInstance(this);//初始化数据库
        mDialog_2 = new mDialog();
        // With no handed-over note there is nothing to edit, so the else branch finishes the
        // activity. Otherwise SetData fills the views and EditData attaches the toolbar listeners.
        if (notesBean != null) {
            SetData(notesBean);
            EditData();
            mC.getmC().HomeOnResumeAnim = true;
            shezhilan.setBackgroundColor(getResources().getColor(R.color.color_t));
        } else {
            finish();
        }

    }

    // 初始化数据
    private void SetData(com.daldetix.notebook.adapter.beans.notesBean notesBean) {
        // The date line comes from the note's stored long timestamp, formatted by longToTime.
        title.setText(notesBean.getTitle());
        times.setText(mUtils.getmUtils().longToTime(notesBean.getTimes()));
        // 加载数据
        editor.setHtml(notesBean.getContent());
        editor.setBackgroundColor(Color.TRANSPARENT);// 编辑器背景
        editor.setPadding(15, 15, 15, 15);
        editor.setPlaceholder(getString(R.string.bit_of_life));// 提示

        // 注册内容变化监听器
        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {

            // Every content change reported by the editor sets the flag. Nothing in this listener
            // clears it again.
            @Override
            public void onTextChange(String text) {
                IsChange = true;
            }
        });
        // 设置收藏状态，0 为非收藏，其余为收藏
        if (notesBean.getIscoll() == 0) {
            iscoll.setSelected(false);
        } else {
            iscoll.setSelected(true);
        }

        // Shows the colour as its raw signed int, for example 0xFFF2F2F6 prints as -855306.
        color.setText("" + notesBean.getColor());// 设置总颜色
        // Without a new choice in the dialogs, save writes these stored keys back unchanged.
        tianqi = notesBean.getWeather();// 设置天气
        xinqing = notesBean.getMood();// 设置心情
        later.setText(notesBean.getLabel()); // 设置分类
        // The cases use the same keys the weather dialog stores, so a saved choice shows again on
        // reopening; any other key falls back to the sun icon and sunny text. getWeather must not
        // return null, because a switch on a null String throws NullPointerException.
        switch (notesBean.getWeather()) {
            case "thunder":// 雷阵雨
                iconYl.setImageResource(R.drawable.cond_icon_thundershower);
                txtTq.setText(getString(R.string.thunder));
                break;
            case "sunny":// 晴
                iconYl.setImageResource(R.drawable.cond_icon_sun);
                txtTq.setText(getString(R.string.sunny));
                break;
            case "rain":// 雨
                iconYl.setImageResource(R.drawable.cond_icon_lightrain);
                txtTq.setText(getString(R.string.rain));
                break;
            case "snow":// 雪
                iconYl.setImageResource(R.drawable.cond_icon_snowstorm);
                txtTq.setText(getString(R.string.snow));
                break;
            case "cloudy":// 多云
                iconYl.setImageResource(R.drawable.cond_icon_cloudy);
                txtTq.setText(getString(R.string.cloudy));
                break;
            case "overcast":// 阴
                iconYl.setImageResource(R.drawable.cond_icon_overcast);
                txtTq.setText(getString(R.string.overcast));
                break;
            case "wind":// 大风
                iconYl.setImageResource(R.drawable.cond_icon_na);
                txtTq.setText(getString(R.string.wind));
                break;
            case "fog":// 雾
                iconYl.setImageResource(R.drawable.cond_icon_foggy);
                txtTq.setText(getString(R.string.fog));
                break;
            default:
                iconYl.setImageResource(R.drawable.cond_icon_sun);
                txtTq.setText(getString(R.string.sunny));
                break;
        }
        // 设置心情
        switch (notesBean.getMood()) {
            case "calm":// 平静
                iconXq.setImageResource(R.drawable.pingjiang);
                txtXq.setText(getString(R.string.calm));
                break;
            case "sad":// 难过
                iconXq.setImageResource(R.drawable.nanguo);
                txtXq.setText(getString(R.string.sad));
                break;
            case "happy":// 开心
                iconXq.setImageResource(R.drawable.kaixin);
                txtXq.setText(getString(R.string.happy));
                break;
            case "daze":// 发呆
                iconXq.setImageResource(R.drawable.fadai);
                txtXq.setText(getString(R.string.daze));
                break;
            case "speechless":// 无语
                iconXq.setImageResource(R.drawable.wuyu);
                txtXq.setText(getString(R.string.speechless));
                break;
            case "comfortable":// 舒畅
                iconXq.setImageResource(R.drawable.shuchang);
                txtXq.setText(getString(R.string.comfortable));
                break;
            case "cry":// 大哭
                iconXq.setImageResource(R.drawable.daku);
                txtXq.setText(getString(R.string.cry));
                break;
            case "anger":// 愤怒
                iconXq.setImageResource(R.drawable.fennu);
                txtXq.setText(getString(R.string.anger));
                break;
            default:
                iconXq.setImageResource(R.drawable.kaixin);
                txtXq.setText(getString(R.string.happy));
                break;
        }
        // 设置颜色，主要是笔记背景颜色的设置
        newColor = notesBean.getColor();
        // 给主页设置过度颜色
        mC.getmC().HomeBlackColor = newColor;
        // 将默认界面背景颜色修改成传过来的颜色
        parent.setBackgroundColor(notesBean.getColor());
        // 将状态栏颜色改变成传过来的颜色
        StatusBarCompat.setStatusBarColor(this, notesBean.getColor(), true);
    }

    // 获取控件点击事件
    public void onViewClicked(View view) {
        // Handles sign_out, save, iscoll and setcolor by id; any other id does nothing.
        switch (view.getId()) {
            case R.id.sign_out:
                // 返回
                onBackPressed();
                break;
            case R.id.save:
                // 保存
                // The body is stored as the editor's current HTML, including inserted images and
                // links.
                notesBean.setContent(editor.getHtml());// 保存富文本数据

                // 为背景颜色
                if (newColor != Color.parseColor("#f2f2f6")) {
                    notesBean.setColor(newColor);
                }
                // mLabel stays null until a label other than "+" is tapped in the label dialog, so
                // notes whose label was not touched keep their old one.
                if (mLabel != null)
                    notesBean.setLabel(mLabel);// 设置分类
                // Weather, mood and title are written on every save, whether or not they changed.
                notesBean.setWeather(tianqi);// 设置天气
                notesBean.setMood(xinqing);// 设置心情
                notesBean.setTitle(title.getText().toString());// 改名
                // Writes the whole note in one call. Its return value is not read: IsChange is
                // cleared and the toast is shown whatever it returns.
                sql.UpSqlDate(notesBean);

                IsChange = false;// 已经保存了。
                mTests.getTests().ShowToask("√", "s", this);
                break;
            case R.id.iscoll:
                // 收藏
                changeData();
                break;
            case R.id.setcolor:
                // 背景颜色
                SetColorBg();
                break;
        }
    }

    /**
     * Flips the stored flag: 0 becomes 1 and any non-zero value becomes 0, for example 2 becomes
     * 0. The icon is updated by inverting its current selected state, not by reading the flag. The
     * note is written to the database at once and UpSqlDate's result is returned, which
     * onViewClicked ignores. IsChange is still set, so leaving afterwards asks for confirmation.
     */
    private long changeData() {
        IsChange = true;
        if (notesBean.getIscoll() == 0) {
            notesBean.setIscoll(1);
        } else {
            notesBean.setIscoll(0);
        }

        iscoll.setSelected(!iscoll.isSelected());
        mC.getmC().isChangeData = true;
        return sql.UpSqlDate(notesBean);
    }

    // 设置背景颜色菜单
    void SetColorBg() {
        // Emptying the container first keeps a second tap on setcolor from stacking another panel.
        if (toolbar.getChildCount() > 0) {
            toolbar.removeAllViews();
        }
        // One picker is created and reused, so its listener is registered once. Because it is
        // reused, it is detached from any previous panel before being added to the new one;
        // Android throws when a view that already has a parent is added to another.
        if (colorPickerView == null) {
            colorPickerView = new ColorPickerView(this);
            colorPickerView.setOnColorChangedListenner(colorChangedListener);//这里监听
        }

        // Inflated without a parent; the later cast to LinearLayout requires the root of toll_show
        // to be a LinearLayout.
        View view = LayoutInflater.from(this).inflate(R.layout.toll_show, null);
        TextView txt = view.findViewById(R.id.txt);
        txt.setText(R.string.bgcolor);
        // 关闭按钮事件
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Close resets the colour to save, the status bar and page background to main_white
                // and removes the panel.
                newColor = getResources().getColor(R.color.main_white);
                StatusBarCompat.setStatusBarColor(Detailed_Activity.this, getResources().getColor(R.color.main_white),
                        true);
                parent.setBackgroundColor(getResources().getColor(R.color.main_white));

                toolbar.removeAllViews();
            }
        });
        // 完成按钮监听事件
        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {

            // Done only removes the panel, keeping whatever colour the picker last reported in
            // newColor and on screen.
            @Override
            public void onClick(View view) {
                toolbar.removeAllViews();
            }
        });
        // 颜色选择视图绑定
        if (colorPickerView.getParent() != null) {
            ((ViewGroup) colorPickerView.getParent()).removeView(colorPickerView);
        }
        ((LinearLayout) view).addView(colorPickerView);
        // 颜色选择面板自下而上滑入的距离
        int MoveY = ScreenInfoUtil.dip2px(this, 110);

        // The panel starts MoveY pixels below its place and slides up over 500 ms. It is added to
        // toolbar before the animation starts on toolbar.
        TranslateAnimation animation = new TranslateAnimation(0, 0, MoveY, 0);
        animation.setDuration(500);// 动画持续时间
        toolbar.addView(view);
        toolbar.startAnimation(animation);

    }

    /**
     * Each colour the picker reports is previewed at once on the status bar and page background
     * and marks the note changed. dayOrNight and alpha are not used.
     */
    ColorPickerView.OnColorChangedListener colorChangedListener = new ColorPickerView.OnColorChangedListener() {
        //回调
        @Override
        public void onColorChanged(int color, int dayOrNight, float alpha) {

            newColor = color;

            StatusBarCompat.setStatusBarColor(Detailed_Activity.this, color, true);
            parent.setBackgroundColor(color);
            IsChange = true;
        }
    };

    /**
     * Replaced with a new adapter each time the label dialog opens.
     */
    private Type_Adapter type_adapter;//标签适配器

    // 标签列表绑定方法
    private void setRecycler(RecyclerView recyclerView, final String type, final List<String> mdata) {
        // A span count of 1 with HORIZONTAL orientation lays the labels out as a single scrolling
        // row.
        recyclerView
                .setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setLongClickable(true);
        recyclerView.setHasFixedSize(true);// 保持大小
        recyclerView.setNestedScrollingEnabled(true);// 是否支持嵌套滚动
        recyclerView.refreshDrawableState();
        // 注册数据和监听器
        type_adapter = new Type_Adapter(Detailed_Activity.this, type, mdata);

        recyclerView.setAdapter(type_adapter);
        // 点击标签监听器
        type_adapter.setOnRecyclerViewItemClikListener(new Type_Adapter.onRecyclerViewItemClikListener() {

            @Override
            public void onClick(final int postion, String mlabel, Context context) {
                // "+" is the first entry setLaterIcon puts in the list, and tapping it does
                // nothing here. Any other label is only kept in mLabel and reaches the note on
                // save.
                if (!mlabel.equals("+")) {
                    mLabel = mlabel;
                    IsChange = true;
                }
            }
        });
    }

    /**
     * Each button first highlights itself through SetZiBackground or SetBgBackground, then applies
     * its colour to the editor's current selection: zone to zsix set the text colour, bone to bsix
     * the text background.
     */
    public void onViewed(View view) {
        switch (view.getId()) {
            case R.id.zone:
                SetZiBackground(1);
                editor.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.ztwo:
                SetZiBackground(2);
                editor.setTextColor(getResources().getColor(R.color.colorlv2));
                break;
            case R.id.zthere:
                SetZiBackground(3);
                editor.setTextColor(getResources().getColor(R.color.colorhong2));
                break;
            case R.id.zfour:
                SetZiBackground(4);
                editor.setTextColor(getResources().getColor(R.color.colortianlan2));
                break;
            case R.id.zfive:
                SetZiBackground(5);
                editor.setTextColor(getResources().getColor(R.color.colorcheng2));
                break;
            case R.id.zsix:
                SetZiBackground(6);
                editor.setTextColor(getResources().getColor(R.color.colorhuang2));
                break;
            case R.id.bone:
                SetBgBackground(1);
                // bone's colour follows the stored "color_key" preference, read again in each
                // branch. With no stored key, the checks with default "白" and "" fail until the
                // "白" branch matches and main_color is used; an unrecognised value also ends in
                // main_color.
                if (CacheUtils.getString(this, "color_key", "白").equals("赤")) {// 赤色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colorchi));
                } else if (CacheUtils.getString(this, "color_key", "").equals("橙")) {// 橙色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colorcheng));
                } else if (CacheUtils.getString(this, "color_key", "").equals("黄")) {// 黄色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colorhuang));
                } else if (CacheUtils.getString(this, "color_key", "").equals("绿")) {// 绿色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colorlv));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("青")) {// 青色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colorqing));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("蓝")) {// 蓝色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colorlan));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("紫")) {// 紫色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colorzi));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("红")) {// 红色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colorhong));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("浅红")) {// 浅红色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colordanhong));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("淡紫")) {// 淡紫色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colordanzi));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("天蓝")) {// 天蓝色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colortianlan));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("浅绿")) {// 浅绿色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.colorqianlv));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("白")) {// 白色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.main_color));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("黑")) {// 黑色
                    editor.setTextBackgroundColor(getResources().getColor(R.color.black));
                } else {
                    editor.setTextBackgroundColor(getResources().getColor(R.color.main_color));
                }
                break;
            case R.id.btwo:
                SetBgBackground(2);
                editor.setTextBackgroundColor(getResources().getColor(R.color.colorlv2));
                break;
            case R.id.bthere:
                SetBgBackground(3);
                editor.setTextBackgroundColor(getResources().getColor(R.color.colorhong2));
                break;
            case R.id.bfour:
                SetBgBackground(4);
                editor.setTextBackgroundColor(getResources().getColor(R.color.colortianlan2));
                break;
            case R.id.bfive:
                SetBgBackground(5);
                editor.setTextBackgroundColor(getResources().getColor(R.color.colorcheng2));
                break;
            case R.id.bsix:
                SetBgBackground(6);
                editor.setTextBackgroundColor(getResources().getColor(R.color.colorhuang2));
                break;
        }
    }

    /**
     * Clears all six text colour buttons, then selects one, so at most one stays highlighted. A
     * position outside 1 to 6 leaves none selected.
     */
    private void SetZiBackground(int position) {
        zone.setSelected(false);
        ztwo.setSelected(false);
        zthere.setSelected(false);
        zfour.setSelected(false);
        zfive.setSelected(false);
        zsix.setSelected(false);
        switch (position) {
            case 1:
                zone.setSelected(true);
                break;
            case 2:
                ztwo.setSelected(true);
                break;
            case 3:
                zthere.setSelected(true);
                break;
            case 4:
                zfour.setSelected(true);
                break;
            case 5:
                zfive.setSelected(true);
                break;
            case 6:
                zsix.setSelected(true);
                break;
        }
    }

    /**
     * Works like SetZiBackground for the background group; the two groups keep their highlights
     * independently.
     */
    private void SetBgBackground(int position) {
        bone.setSelected(false);
        btwo.setSelected(false);
        bthere.setSelected(false);
        bfour.setSelected(false);
        bfive.setSelected(false);
        bsix.setSelected(false);
        switch (position) {
            case 1:
                bone.setSelected(true);
                break;
            case 2:
                btwo.setSelected(true);
                break;
            case 3:
                bthere.setSelected(true);
                break;
            case 4:
                bfour.setSelected(true);
                break;
            case 5:
                bfive.setSelected(true);
                break;
            case 6:
                bsix.setSelected(true);
                break;
        }
    }




    //获取绝对路径
    public String getPath(Uri uri) {
        // Asks MediaStore for the file path (DATA column) behind the given URI and returns it from
        // the first row. The cursor from managedQuery is managed by the activity.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    /**
     * 接收权限回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Acts only for request code 100. Both r and w need at least two results, and the first
        // and second results must each be granted, before getImage runs.
        if (requestCode == 100) {
            boolean r = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? true : false;
            boolean w = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED ? true : false;
            //这里进行权限申请的结果回调
            if (grantResults.length > 0 && r && w) {
                getImage();
            }

        }
    }

    private void getImage() {
        // Below KitKat a plain content picker is used; from KitKat on, ACTION_OPEN_DOCUMENT with
        // CATEGORY_OPENABLE returns documents that can be opened as streams.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the picture selector's request code and a non-null result. Decoding and
        // file writing run on a new thread, and each insertion is posted back to the editor's
        // thread.
        if (requestCode == PictureConfig.CHOOSE_REQUEST
                && data != null) {
            new Thread(new Runnable() {
                public void run() {
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < localMedia.size(); i++) {

                        // getCutPath gives the cropped file, which exists because the gallery is
                        // opened with cropping enabled.
                        String path = localMedia.get(i).getCutPath();

                        Bitmap ination = BitmapFactory.decodeFile(path);
                        // Rounds the corners with a 10 pixel radius.
                        Bitmap bit = getRoundCornerBitmap(ination, 10);
                        // Each image gets a name built from the current time in milliseconds, in
                        // the form m_<millis>.kjs, under NoteBook/Cache/.img on external storage.
                        String path2 = getSDPath() + File.separator + "NoteBook/Cache/.img" + File.separator + "m_" + System.currentTimeMillis() + ".kjs";

                        try {
                            File f = new File(path2);
                            //父目录不存在则创建
                            if (!f.getParentFile().exists()) {
                                f.getParentFile().mkdirs();
                            }
                            //创建文件
                            if (!f.exists()) {
                                f.createNewFile();
                            }
                            FileOutputStream out = new FileOutputStream(path2);
                            // PNG keeps the transparent corners; for PNG the quality value 100 has
                            // no effect.
                            bit.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }

                        // getUri may return null, which becomes an empty string for the insert.
                        Uri imageUri = getUri(Detailed_Activity.this, path2);

                        final String rul = (imageUri != null ? imageUri.toString() : "");

                        //回到界面线程插入图片
                        editor.post(new Runnable() {
                            @Override
                            public void run() {
                                // The URI is passed as the image source and again as the start of
                                // the alt text, followed by a quote and a max-width:100% style
                                // fragment.
                                editor.insertImage(rul, rul + "\" style=\"max-width:100%");
                            }
                        });
                    }
                }
            }).start();
        }
    }

    //图片转圆角
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap, float roundPx) {
        // Draws a rounded rectangle mask, then draws the source through it with SRC_IN, which
        // keeps source pixels only where the mask was painted. For a 300x200 input the output is
        // 300x200 ARGB_8888 with the four corners cut to a roundPx radius and left transparent.
        // The mask colour only provides opaque alpha; its grey value never shows.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);
        paint.setColor(color);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // The Xfermode is set only after the mask is drawn, so the mask itself is painted normally
        // and only the bitmap draw is clipped to it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    //获取URI
    public static Uri getUri(Context context, String path) {
        // From Android 7 (API 24) the URI comes from FileProvider; if getUriForFile throws, for
        // example when no provider with that authority is declared, the exception is printed and
        // null is returned.
        Uri imageUri = null;
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
                return imageUri;
            }
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }


    public static String getSDPath() {
        File sdDir = null;
        // Returns the external storage root when storage is mounted.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {   //判断sd卡是否存在
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        assert sdDir != null;
        return sdDir.toString();
    }

    /**
     * 天气选择方法
     */
    private void TianQiDialog() {
        // Opening the dialog marks the note changed even if the user picks nothing.
        IsChange = true;

        // Hides both keyboards so the bottom dialog is not covered.
        hidePanelOrInput();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_note_dialog);
        ImageView QT1 = dialog.findViewById(R.id.QT1);
        ImageView DY1 = dialog.findViewById(R.id.DY1);
        ImageView YY1 = dialog.findViewById(R.id.YY1);
        ImageView YT1 = dialog.findViewById(R.id.YT1);
        ImageView YW1 = dialog.findViewById(R.id.YW1);
        ImageView YX1 = dialog.findViewById(R.id.YX1);
        ImageView YF1 = dialog.findViewById(R.id.YF1);
        ImageView SD1 = dialog.findViewById(R.id.SD1);

        Button yes = dialog.findViewById(R.id.yes);// 按钮
        // This local shadows the activity field of the same name; handlers reach the activity's
        // view through Detailed_Activity.this.xianshitianqi.
        final TextView xianshitianqi = dialog.findViewById(R.id.xianshitianqi);// 选择和取消后天气文字信息修改

        // Transparent background, full width, anchored to the bottom, with the dialog_animation
        // style for showing and hiding.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.dialog_animation);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // 选择大风
        YF1.setOnClickListener(new View.OnClickListener() {
            // Each weather handler updates the dialog label, the activity label, the tianqi key,
            // IsTq and the preview icon and text, and starts the reveal animation. The key strings
            // must match the cases in SetData so the choice shows again after reopening.
            @Override
            public void onClick(View v) {

                xianshitianqi.setText(getString(R.string.wind));
                Detailed_Activity.this.xianshitianqi.setText(getString(R.string.wind));
                StartAnim(R.drawable.cond_icon_na);
                tianqi = "wind";
                IsTq = true;
                iconYl.setImageResource(R.drawable.cond_icon_na);
                txtTq.setText(getString(R.string.wind));

            }
        });
        // 选择雷阵雨
        SD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshitianqi.setText(getString(R.string.thunder));
                Detailed_Activity.this.xianshitianqi.setText(getString(R.string.thunder));
                tianqi = "thunder";
                StartAnim(R.drawable.cond_icon_thundershower);
                IsTq = true;
                iconYl.setImageResource(R.drawable.cond_icon_thundershower);
                txtTq.setText(getString(R.string.thunder));

            }
        });
        // 选择晴
        QT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Detailed_Activity.this.xianshitianqi.setText(getString(R.string.sunny));
                xianshitianqi.setText(getString(R.string.sunny));
                tianqi = "sunny";
                StartAnim(R.drawable.cond_icon_sun);
                IsTq = true;
                iconYl.setImageResource(R.drawable.cond_icon_sun);
                txtTq.setText(getString(R.string.sunny));

            }
        });
        // 选择多云
        DY1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Detailed_Activity.this.xianshitianqi.setText(getString(R.string.cloudy));
                xianshitianqi.setText(getString(R.string.cloudy));
                StartAnim(R.drawable.cond_icon_cloudy);
                tianqi = "cloudy";
                IsTq = true;
                iconYl.setImageResource(R.drawable.cond_icon_cloudy);
                txtTq.setText(getString(R.string.cloudy));
            }
        });
        // 选择雨
        YY1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Detailed_Activity.this.xianshitianqi.setText(getString(R.string.rain));
                xianshitianqi.setText(getString(R.string.rain));
                txtTq.setText(getString(R.string.rain));
                StartAnim(R.drawable.cond_icon_lightrain);
                tianqi = "rain";
                IsTq = true;
                iconYl.setImageResource(R.drawable.cond_icon_lightrain);
            }
        });
        // 选择阴
        YT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Detailed_Activity.this.xianshitianqi.setText(getString(R.string.overcast));
                xianshitianqi.setText(getString(R.string.overcast));
                txtTq.setText(getString(R.string.overcast));
                StartAnim(R.drawable.cond_icon_overcast);
                tianqi = "overcast";
                IsTq = true;
                iconYl.setImageResource(R.drawable.cond_icon_overcast);
            }
        });
        // 选择雾
        YW1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Detailed_Activity.this.xianshitianqi.setText(getString(R.string.fog));
                xianshitianqi.setText(getString(R.string.fog));
                txtTq.setText(getString(R.string.fog));
                StartAnim(R.drawable.cond_icon_foggy);
                tianqi = "fog";
                IsTq = true;
                iconYl.setImageResource(R.drawable.cond_icon_foggy);

            }
        });
        // 选择雪
        YX1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Detailed_Activity.this.xianshitianqi.setText(getString(R.string.snow));
                xianshitianqi.setText(getString(R.string.snow));
                txtTq.setText(getString(R.string.snow));
                StartAnim(R.drawable.cond_icon_snowstorm);
                tianqi = "snow";
                IsTq = true;
                iconYl.setImageResource(R.drawable.cond_icon_snowstorm);

            }
        });

        dialog.show();
    }

    /**
     * 隐藏正文和标题的软键盘
     */
    private void hidePanelOrInput() {
        // Hides the keyboard for both the editor's window and the title's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(title.getWindowToken(), 0);
    }

    /**
     * One list is reused across dialog openings: it is cleared and refilled each time and passed
     * to the new adapter.
     */
    private ArrayList<String> mLabels = new ArrayList<>();
    private mDialog mDialog_2;

    /**
     * 设置标签，
     */
    private void setLaterIcon() {
        hidePanelOrInput();
        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.add_later_dialog);

        Button yes = dialog.findViewById(R.id.yes);// 按钮
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);// 展示的控件
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.dialog_animation);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // If the query returns null the method returns before dialog.show, so no dialog appears.
        List<notesBean> Sumtype = mSqlLiteOpenHelper.getInstance(this).GetSqlFl();
        if (Sumtype == null)
            return;
        mLabels.clear();
        mLabels.add("+");

        // Builds "+" followed by each distinct label in first-seen order. For notes labelled Work,
        // Home, Work the list becomes "+", Work, Home.
        for (int i = 0; i < Sumtype.size(); i++) {
            if (!mLabels.contains(Sumtype.get(i).getLabel())) {
                mLabels.add(Sumtype.get(i).getLabel());
            }
        }

        setRecycler(recyclerView, "labter", mLabels);

        dialog.show();
    }

    //变量声明 权限
    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * registerForActivityResult has to be called before the activity is started, and a field
     * initializer meets that. On Android 13 and later, the picker opens once READ_MEDIA_IMAGES was
     * granted. An empty result map passes the check.
     */
    private ActivityResultLauncher<String[]> registerPermissions =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),//指定申请多个权限的契约(第一个参数)
                    new ActivityResultCallback<Map<String, Boolean>>() {//权限申请结果的回调（第二个参数）
                        // The entry loop returns only when READ_MEDIA_IMAGES is present and
                        // denied. A result of READ_MEDIA_IMAGES true with CAMERA false still opens
                        // the gallery.
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            //key 为权限名，value 为该权限是否被授予
                            Set<Map.Entry<String, Boolean>> entrySet = result.entrySet();
                            for (Map.Entry<String, Boolean> entry : entrySet) {
                                if (entry.getValue() == false && entry.getKey().equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                                    return;
                                }

                            }

                            // The chosen images come back to onActivityResult under
                            // PictureConfig.CHOOSE_REQUEST.
                            PictureSelector.create(Detailed_Activity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .freeStyleCropEnabled(true)//剪裁能否拖拉
                                    .selectionMode(PictureConfig.MULTIPLE)//单选或多选
                                    .maxSelectNum(3)// 最大图片选择数量
                                    .enableCrop(true)// 是否裁剪
                                    .compress(true)// 是否压缩
                                    .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            //跳转结果回调
                        }
                    });

    /**
     * 心情选择事件
     */
    private void TianXinQing() {
        // Works like TianQiDialog for moods: opening it marks the note changed, and each handler
        // sets xinqing, IsXq and the preview icon and text, with keys matching SetData's mood
        // switch.
        IsChange = true;

        hidePanelOrInput();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_note_dialog2);
        ImageView KX1 = dialog.findViewById(R.id.KX1);
        ImageView SC1 = dialog.findViewById(R.id.SC1);
        ImageView PJ1 = dialog.findViewById(R.id.PJ1);
        ImageView WY1 = dialog.findViewById(R.id.WY1);
        ImageView NG1 = dialog.findViewById(R.id.NG1);
        ImageView MM1 = dialog.findViewById(R.id.MM1);
        ImageView XK1 = dialog.findViewById(R.id.XK1);
        ImageView FN1 = dialog.findViewById(R.id.FN1);
        Button yes = dialog.findViewById(R.id.yes);// 按钮
        // The dialog's own label is held in a local that shares the weather dialog's name; the
        // activity's mood label is xianshixinqing.
        final TextView xianshitianqi = dialog.findViewById(R.id.xianshitianqi);// 选择和取消后文字信息修改

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.dialog_animation);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        // 开心
        KX1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshitianqi.setText(getResources().getString(R.string.happy));
                xianshixinqing.setText(getResources().getString(R.string.happy));
                txtXq.setText(getResources().getString(R.string.happy));
                xinqing = "happy";
                StartAnim(R.drawable.kaixin);
                IsXq = true;
                iconXq.setImageResource(R.drawable.kaixin);
            }
        });
        // 舒畅
        SC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshitianqi.setText(getResources().getString(R.string.comfortable));
                xianshixinqing.setText(getResources().getString(R.string.comfortable));
                txtXq.setText(getResources().getString(R.string.comfortable));
                StartAnim(R.drawable.shuchang);
                xinqing = "comfortable";
                IsXq = true;
                iconXq.setImageResource(R.drawable.shuchang);
            }
        });
        // 平静
        PJ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshitianqi.setText(getResources().getString(R.string.calm));
                xianshixinqing.setText(getResources().getString(R.string.calm));
                txtXq.setText(getResources().getString(R.string.calm));
                StartAnim(R.drawable.pingjiang);
                xinqing = "calm";
                IsXq = true;
                iconXq.setImageResource(R.drawable.pingjiang);
            }
        });
        // 无语
        WY1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                xianshitianqi.setText(getResources().getString(R.string.speechless));
                xianshixinqing.setText(getResources().getString(R.string.speechless));
                txtXq.setText(getResources().getString(R.string.speechless));
                StartAnim(R.drawable.wuyu);
                xinqing = "speechless";
                IsXq = true;
                iconXq.setImageResource(R.drawable.wuyu);
            }
        });
        // 难过
        NG1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(R.drawable.nanguo);
                xianshitianqi.setText(getResources().getString(R.string.sad));
                xianshixinqing.setText(getResources().getString(R.string.sad));
                txtXq.setText(getResources().getString(R.string.sad));
                xinqing = "sad";
                IsXq = true;
                iconXq.setImageResource(R.drawable.nanguo);
            }
        });
        // 发呆
        MM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                xianshitianqi.setText(getResources().getString(R.string.daze));
                xianshixinqing.setText(getResources().getString(R.string.daze));
                txtXq.setText(getResources().getString(R.string.daze));
                StartAnim(R.drawable.fadai);
                xinqing = "daze";
                IsXq = true;
                iconXq.setImageResource(R.drawable.fadai);
            }
        });
        // 大哭
        XK1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshitianqi.setText(getResources().getString(R.string.cry));
                xianshixinqing.setText(getResources().getString(R.string.cry));
                txtXq.setText(getResources().getString(R.string.cry));
                StartAnim(R.drawable.daku);
                xinqing = "cry";
                IsXq = true;
                iconXq.setImageResource(R.drawable.daku);
            }
        });
        // 愤怒
        FN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshitianqi.setText(getResources().getString(R.string.anger));
                xianshixinqing.setText(getResources().getString(R.string.anger));
                txtXq.setText(getResources().getString(R.string.anger));
                StartAnim(R.drawable.fennu);
                xinqing = "anger";
                IsXq = true;
                iconXq.setImageResource(R.drawable.fennu);

            }
        });

        dialog.show();
    }

    /**
     * 控件事件
     */
    private void StartAnim(View view) {
        // Plays anim_small on the tapped toolbar button as press feedback.
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_small));
    }

    /**
     * 控件from to 动画
     */
    private void StartAnim(int i) {
        // Plays welcome_loading on the row that holds both previews and, when it ends, shows each
        // preview whose flag is set. The int argument is not read.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_loading);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (IsTq)
                    ylTq.setVisibility(View.VISIBLE);
                if (IsXq)
                    ylXq.setVisibility(View.VISIBLE);
            }
        });
        // Played on the row that holds both previews.
        ((View) ylTq.getParent()).startAnimation(loadAnimation);
    }

    /**
     * 内编辑器事件方法
     */
    private void EditData() {
        // Wires the toolbar in code. Each listener plays the press animation on its button, then
        // runs one editor command on the current selection or opens a dialog.
        findViewById(R.id.later_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                setLaterIcon();
            }
        });
        findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                editor.undo();
            }
        });
        findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                editor.redo();
            }
        });
        findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                editor.setBold();
            }
        });
        findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                editor.setItalic();
            }
        });

        findViewById(R.id.action_subscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                editor.setSubscript();
            }
        });
        findViewById(R.id.action_superscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setSuperscript();
            }
        });
        findViewById(R.id.action_strikethrough).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setStrikeThrough();
            }
        });
        findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setUnderline();
            }
        });
        findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setHeading(1);
            }
        });
        findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setHeading(2);
            }
        });
        findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setHeading(3);
            }
        });
        findViewById(R.id.action_heading4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setHeading(4);
            }
        });
        findViewById(R.id.action_heading5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setHeading(5);
            }
        });
        findViewById(R.id.action_heading6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setHeading(6);
            }
        });

        findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            // Per-listener toggle that starts false, so the first tap shows the text colour panel
            // and the next tap hides it.
            private boolean isChanged;// 改变

            @Override
            public void onClick(View v) {
                StartAnim(v);

                isChanged = !isChanged;

                if (isChanged) {
                    xianshi.setVisibility(View.VISIBLE);
                } else {
                    xianshi.setVisibility(View.GONE);
                }
            }
        });
        // Despite its id, this button opens the weather dialog.
        findViewById(R.id.action_bg_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                TianQiDialog();
            }
        });
        findViewById(R.id.action_indent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setIndent();
            }
        });
        findViewById(R.id.action_outdent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setOutdent();
            }
        });
        findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setAlignLeft();
            }
        });
        findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setAlignCenter();
            }
        });
        findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setAlignRight();
            }
        });
        findViewById(R.id.action_blockquote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setBlockquote();
            }
        });
        findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setBullets();
            }
        });
        findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                editor.setNumbers();
            }
        });
        findViewById(R.id.action_insert_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                // From Android 13 the media permissions go through registerPermissions, and the
                // return skips the storage-permission path below.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    //权限申请，这里是申请多个权限
                    registerPermissions.launch(new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.CAMERA
                    });

                    return;
                }

                // Before Android 13 read and write storage permissions are requested, and the
                // gallery opens only when both are granted.
                XXPermissions.with(Detailed_Activity.this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted)
                                    PictureSelector.create(Detailed_Activity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .freeStyleCropEnabled(true)//剪裁能否拖拉
                                            .selectionMode(PictureConfig.MULTIPLE)//单选或多选
                                            .maxSelectNum(3)// 最大图片选择数量
                                            .enableCrop(true)// 是否裁剪
                                            .compress(true)// 是否压缩
                                            .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                            .hideBottomControls(true)// 是否隐藏uCrop工具栏
                                            .forResult(PictureConfig.CHOOSE_REQUEST);

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                // Both denial paths show the same toast. When the user chose not
                                // to be asked again, the app's permission settings page is opened
                                // too.
                                if (doNotAskAgain) {
                                    mTests.getTests().ShowToask(getString(R.string.permanently), "e", Detailed_Activity.this);
                                    XXPermissions.startPermissionActivity(Detailed_Activity.this, permissions);
                                } else {
                                    mTests.getTests().ShowToask(getString(R.string.permanently), "e", Detailed_Activity.this);
                                }

                            }
                        });

            }
        });
        findViewById(R.id.action_insert_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                // The dialog's confirm callback inserts a link whose address and text are both
                // mDialog.t.
                mDialog_2.mdpassword(Detailed_Activity.this, getString(R.string.address), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        editor.insertLink(mDialog.t, mDialog.t);
                    }
                }, Detailed_Activity.this);
            }
        });
        // Despite its id, this button opens the mood dialog.
        findViewById(R.id.action_insert_checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);

                TianXinQing();
            }
        });
    }

    /**
     * 开始动画
     */
    protected void onStart() {
        super.onStart();
        // The custom transition is used unless the "haveAnim" preference is false; it defaults to
        // true.
        if (CacheUtils.getBoolean(getContext(), "haveAnim", true))
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    /**
     * 结束动画
     */
    public void finish() {
        // The same transition as onStart plays on every finish, including the early finish in
        // onCreate.
        super.finish();
        if (CacheUtils.getBoolean(getContext(), "haveAnim", true))
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    /**
     * 有未保存的修改时先弹出退出确认对话框
     */
    public void onBackPressed() {
        // With unsaved changes a confirmation dialog appears instead of leaving. Confirming clears
        // IsChange and calls onBackPressed again, which then takes the normal path; cancelling
        // only dismisses.
        if (IsChange) {

            delDialog = mDialog.getmDialog().delDialog(getString(R.string.exit),
                    this, new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            delDialog.dismiss();
                        }
                    }, new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            IsChange = false;// 强制退出
                            onBackPressed();
                        }
                    }, Detailed_Activity.this);

            delDialog.show();

        } else {
            super.onBackPressed();
        }

    }

    /**
     * Kept in a field so the cancel listener created inside onBackPressed can dismiss it.
     */
    private Dialog delDialog;// 声明一个全局变量，来控制dialog的销毁；

    /**
     * Returns the activity itself, used as the context for the preference reads in onStart and
     * finish.
     */
    public Context getContext() {
        return this;
    }



}
