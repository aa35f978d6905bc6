/*
 * Hosts a rich-text note editor. onCreate binds the views, loads labels from the database,
 * configures a RichEditor and wires its formatting buttons; a tap on baocun turns the title, HTML
 * body, label, colour, mood and weather into a notesBean for mSqlLiteOpenHelper. Inserting images
 * chains a permission request, the picture picker and onActivityResult, which rounds each picked
 * image, writes it to external storage and inserts its URI. The weather and mood dialogs, the
 * colour panel and the label list write shared fields (tianqi, xinqing, newColor, mLabel) that the
 * save step reads. ButterKnife binding must happen before anything touches the views.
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

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.daldetix.libads.AdBase;
import com.daldetix.notebook.HomeActivity;
import com.daldetix.notebook.R;
import com.daldetix.notebook.adapter.Type_Adapter;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.util.ScreenInfoUtil;
import com.daldetix.notebook.util.mC;
import com.daldetix.notebook.util.mDialog;
import com.daldetix.notebook.util.toast.mTests;
import com.daldetix.notebook.view.ColorPickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import jp.wasabeef.richeditor.RichEditor;

public  class Editor_Activity extends AdBase {
    /**
     * Fields without an access modifier are filled by Editor_Activity$$ViewBinder and must stay
     * non-private for it to reach them.
     */
    ImageView fanhui;
    ImageView baocun;
    EditText biaoti;
    RelativeLayout parent;
    LinearLayout toumng;
    HorizontalScrollView shezhilan;
    TextView xianshitianqi;
    TextView xianshixinqing;
    TextView zifu;
    LinearLayout xianshi;
    /**
     * Replaced by a new adapter every time setRecycler runs.
     */
    private Type_Adapter type_adapter;
    Button zone;
    Button ztwo;
    Button zthere;
    Button zfour;
    Button zfive;
    Button zsix;
    Button bone;
    Button btwo;
    Button bthere;
    Button bfour;
    Button bfive;
    Button bsix;
    LinearLayout fenlei;
    ImageView iconShowAnim;
    ImageView iconYl;
    TextView txtTq;
    LinearLayout ylTq;
    ImageView iconXq;
    LinearLayout toolbar;
    TextView txtXq;
    LinearLayout ylXq;
    private TextView fenleiTxt;
    private Timer timer;
    RecyclerView recycleview;
    ImageView iscoll;
    private boolean Start = true;
    String zifushu = "";
    private final int REQUEST_PICK_IMAGE = 1;
    private RichEditor mEditor;
    private TextView mPreview;
    private int TAKE_PHOTO;
    private ArrayList<String> mLabels = new ArrayList<>();
    /**
     * Label stored with the note; it stays "all" unless a list item other than "+" is tapped.
     */
    private String mLabel = "all";
    private String ntext = "";
    private mDialog mDialog_2;
    private boolean zidongbaocun=true;
    private HomeActivity aClass;
    private ArrayList buttomdialogarrayList=new ArrayList();
    /**
     * IsXq and IsTq become true once a mood or weather is picked and stay true. StartAnim's end
     * handler reads them to decide whether to reveal ylXq and ylTq.
     */
    private boolean IsXq=false;
    private boolean IsTq=false;
    private boolean isCheckPrecter;
    /**
     * Keys saved with the note as weather and mood. These initial values are what a note gets when
     * neither dialog is used.
     */
    private String tianqi="sunny";
    private String xinqing="happy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind must come before setcolor, GetFlData and the focus calls, since all
        // of them use bound fields. setcolor paints main_white, and HomeBlackColor is then seeded
        // with newColor, which still holds its #f2f2f6 initializer at this point.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eitext_activity);
        ButterKnife.bind(this);
        mC.getmC().HomeOnResumeAnim =true;
        setcolor();
        mC.getmC().HomeBlackColor=newColor;
        GetFlData();

        // Created here so the link button's handler always has a dialog helper to call.
        mDialog_2 = new mDialog();
        // The title field takes focus first, so typing starts in the title rather than in the
        // editor.
        biaoti.setFocusable(true);
        biaoti.setFocusableInTouchMode(true);
        biaoti.requestFocus();
        fenleiTxt = findViewById(R.id.fenlei_txt);
        mEditor = findViewById(R.id.editor);

        // Height 200 and font size 17 are handed to the RichEditor. Its transparent background
        // lets the parent's colour, from setcolor or the colour panel, show through behind the
        // text.
        mEditor.setEditorHeight(200);
        mEditor.setEditorFontSize(17);
        mEditor.setEditorFontColor(Color.BLACK);
        mEditor.setBackgroundColor(Color.TRANSPARENT);
        mEditor.setPadding(15, 15, 15, 15);
        mEditor.setPlaceholder(getString(R.string.bit_of_life));


        mPreview = findViewById(R.id.preview);
        // Every change passes the editor's content string to mPreview and keeps a copy in ntext.
        // The save path reads mEditor.getHtml() directly instead.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                mPreview.setText(text);
                ntext = text;
            }
        });

        Intent intent = getIntent();
        // Only a non-empty "txt" extra preloads the editor and the title from "name". With a
        // missing or empty "txt", the editor starts blank and "name" is not applied.
        if (intent.getStringExtra("txt") != null && !intent.getStringExtra("txt").equals("")) {
            mEditor.setHtml(intent.getStringExtra("txt"));
            biaoti.setText(intent.getStringExtra("name"));
        }


        // Each formatting button plays anim_small on itself through StartAnim(View) and then
        // forwards one command to the editor.
        findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.undo();
            }
        });

        findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.redo();
            }
        });

        findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setBold();
            }
        });

        findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setItalic();
            }
        });

        findViewById(R.id.action_subscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setSubscript();
            }
        });

        findViewById(R.id.action_superscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setSuperscript();
            }
        });

        findViewById(R.id.action_strikethrough).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setStrikeThrough();
            }
        });

        findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setUnderline();
            }
        });

        findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setHeading(1);
            }
        });

        findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setHeading(2);
            }
        });

        findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setHeading(3);
            }
        });

        findViewById(R.id.action_heading4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setHeading(4);
            }
        });

        findViewById(R.id.action_heading5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setHeading(5);
            }
        });

        // Hides the keyboard first and then slides the background colour panel into toolbar
        // through SetColorBg.
        findViewById(R.id.action_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanelOrInput();
                StartAnim(v);
                SetColorBg();
            }
        });

        findViewById(R.id.action_heading6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setHeading(6);
            }
        });

        // Only flips the selected state. The save step turns that state into iscoll 1 or 0.
        findViewById(R.id.iscoll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                iscoll.setSelected(!iscoll.isSelected());
            }
        });

        // isChanged belongs to this listener instance and starts false. The first tap therefore
        // shows xianshi, the second hides it, and so on.
        findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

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

        // Opens the weather dialog built by TianQiDialog.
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
                mEditor.setIndent();
            }
        });

        findViewById(R.id.action_outdent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setOutdent();
            }
        });

        findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setAlignLeft();
            }
        });

        findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setAlignCenter();
            }
        });

        findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setAlignRight();
            }
        });

        findViewById(R.id.action_blockquote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setBlockquote();
            }
        });

        findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setBullets();
            }
        });

        findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mEditor.setNumbers();
            }
        });

        findViewById(R.id.action_insert_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                // On API 33 and later, the media and camera permissions go through
                // registerPermissions, and the gallery opens once READ_MEDIA_IMAGES is granted.
                // Below 33, storage read and write go through XXPermissions, and both must be
                // granted.
                if (Build.VERSION.SDK_INT >= 33){// Android 13 的动态权限申请
                    registerPermissions.launch(new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.CAMERA});

                }else {
                    XXPermissions.with(Editor_Activity.this)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback(){
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant does nothing. The picker allows up to 3
                                    // images, cropped at 3:2 and compressed, and its result comes
                                    // back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                                    if (all) {
                                        mEditor.focusEditor();
                                        PictureSelector.create(Editor_Activity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .freeStyleCropEnabled(true)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .maxSelectNum(3)
                                                .enableCrop(true)
                                                .compress(true)
                                                .withAspectRatio(3, 2)
                                                .hideBottomControls(true)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                        isCheckPrecter=true;
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // When never is true, XXPermissions also sends the user to the
                                    // app's permission settings. Both branches show the same
                                    // permanently toast.
                                    if (never) {
                                        mTests.getTests().ShowToask(getString(R.string.permanently),"e",Editor_Activity.this);
                                        XXPermissions.startPermissionActivity(Editor_Activity.this, permissions);
                                    } else {
                                        mTests.getTests().ShowToask(getString(R.string.permanently),"e",Editor_Activity.this);
                                    }
                                }
                            });
                }
            }
        });

        // Uses mDialog_2.mdpassword with the address string. When its listener runs, the static
        // mDialog.t is read and inserted as both the link target and its visible text.
        findViewById(R.id.action_insert_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                mDialog_2.mdpassword(Editor_Activity.this, getString(R.string.address), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = mDialog.t;
                        mEditor.focusEditor();
                        mEditor.insertLink(url, url);
                    }
                }, Editor_Activity.this);
            }
        });

        // Opens the mood dialog built by TianXinQing.
        findViewById(R.id.action_insert_checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(v);
                TianXinQing();
            }
        });
    }
    @Override
    protected void onStart() {
        // The haveAnim preference defaults to true. When it is set, anim_in and anim_out replace
        // the system transition on entry, and finish applies the same pair on exit.
        super.onStart();
        if (CacheUtils.getBoolean(this, "haveAnim",true)) {
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition only takes effect right after finish or startActivity, which
        // is why it follows super.finish here.
        super.finish();
        if (CacheUtils.getBoolean(this, "haveAnim",true)) {
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }
    }
    /**
     * Builds the label strip: "+" goes first, then each distinct label from GetSqlFl in the order
     * returned. For example, rows labelled work, home, work give ["+", "work", "home"]. A null
     * result returns before mLabels is cleared, so on the first call the RecyclerView gets no
     * adapter.
     */
    private void GetFlData() {
        ArrayList<notesBean> data = mSqlLiteOpenHelper.getInstance(this).GetSqlFl();
        if (null == data) return;
        mLabels.clear();
        mLabels.add("+");
        for (int i = 0; i < data.size(); i++) {
            if (!mLabels.contains(data.get(i).getLabel()))
                mLabels.add(data.get(i).getLabel());
        }
        setRecycler(recycleview, "labter", mLabels);
    }

    /**
     * Lays the items out as a single horizontal row, using one span in a horizontal
     * StaggeredGridLayoutManager. Each call builds a new Type_Adapter for the given type string,
     * which GetFlData passes as "labter". setHasFixedSize tells RecyclerView that item changes do
     * not resize the view itself.
     */
    private void setRecycler(RecyclerView recyclerView, String adaptertype, List<String> dats) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setLongClickable(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.refreshDrawableState();
        type_adapter = new Type_Adapter(this, adaptertype, dats);
        recyclerView.setAdapter(type_adapter);
        type_adapter.setOnRecyclerViewItemClikListener(new Type_Adapter.onRecyclerViewItemClikListener() {
            @Override
            public void onClick(int position, final String txt,final Context context) {
                // Tapping "+" leaves mLabel unchanged. Any other item makes its text the label
                // saved with the note, and the last tap before saving wins.
                if (!txt.equals("+")) {
                    mLabel = txt;
                }
            }
        });
    }

    /**
     * Handles the three views the ViewBinder routes here. biaoti is wired to this method, but its
     * case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back hides the keyboard before finish and leaves without writing anything to the
            // database.
            case R.id.fanhui:
                StartAnim(fanhui);
                hidePanelOrInput();
                finish();
                break;
            // Save builds a fresh notesBean and passes it to AddSqlData. The timestamp is the
            // current epoch milliseconds, and the body is the editor's HTML at the moment of the
            // tap.
            case R.id.baocun:
                StartAnim(baocun);
               zidongbaocun=false;
                notesBean bean = new notesBean();
                bean.setTitle(biaoti.getText().toString());
                bean.setTimes(System.currentTimeMillis());
                bean.setContent(mEditor.getHtml());
                bean.setType("note");
                // newColor is the last colour from the picker, main_white after the panel's close,
                // or #f2f2f6 when the picker was never used.
                bean.setColor(newColor);
                // isnotes 1, sign 0, isdel 0 and password 0 are fixed for every note saved here.
                bean.setIsnotes(1);
                bean.setSign(0);
                if (iscoll.isSelected()) {
                    bean.setIscoll(1);
                } else {
                    bean.setIscoll(0);
                }
                bean.setIsdel(0);
                bean.setLabel(mLabel);
                bean.setPassword(0);
                // The last picks from the mood and weather dialogs, or happy and sunny when none
                // was made.
                bean.setMood(xinqing);
                bean.setWeather(tianqi);
                // The success toast, isChangeData and finish run only after AddSqlData returns. If
                // it throws, none of them runs and the activity stays open.
                mSqlLiteOpenHelper.getInstance(this).AddSqlData(bean);
                mTests.getTests().ShowToask(getString(R.string.succeeded), "s", this);
                mC.getmC().isChangeData = true;
                finish();
                break;
            case R.id.biaoti:
                break;
        }
    }

    /**
     * Runs once from onCreate, before any colour is picked. It hides toumng, paints the status bar
     * and parent main_white, and gives the formatting bar shezhilan the color_t background.
     */
    private void setcolor() {
        toumng.setVisibility(View.GONE);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.main_white),true);
        parent.setBackgroundColor(getResources().getColor(R.color.main_white));
        shezhilan.setBackgroundColor(getResources().getColor(R.color.color_t));
    }

    @Override
    protected void onStop() {
        // Sets the mima preference to true on every stop, before super.onStop.
        CacheUtils.setBoolean(this, "mima", true);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Routes the twelve colour buttons. Each z button marks its choice with SetZiBackground and
     * sets the editor's text colour. Each b button marks its choice with SetBgBackground and sets
     * the text background colour.
     */
    public void onViewed(View view) {
        switch (view.getId()) {
            case R.id.zone:
                SetZiBackground(1);
                mEditor.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.ztwo:
                SetZiBackground(2);
                mEditor.setTextColor(getResources().getColor(R.color.colorlv2));
                break;
            case R.id.zthere:
                SetZiBackground(3);
                mEditor.setTextColor(getResources().getColor(R.color.colorhong2));
                break;
            case R.id.zfour:
                SetZiBackground(4);
                mEditor.setTextColor(getResources().getColor(R.color.colortianlan2));
                break;
            case R.id.zfive:
                SetZiBackground(5);
                mEditor.setTextColor(getResources().getColor(R.color.colorcheng2));
                break;
            case R.id.zsix:
                SetZiBackground(6);
                mEditor.setTextColor(getResources().getColor(R.color.colorhuang2));
                break;
            case R.id.bone:
                SetBgBackground(1);
                // bone takes its colour from the color_key preference, with each recognised stored
                // value mapped to one colour resource. A missing key reaches the white comparison
                // through its default and gets main_color, and any unrecognised value also ends on
                // main_color in the else branch.
                if (CacheUtils.getString(this, "color_key", "白").equals("赤")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorchi));
                } else if (CacheUtils.getString(this, "color_key", "").equals("橙")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorcheng));
                } else if (CacheUtils.getString(this, "color_key", "").equals("黄")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorhuang));
                } else if (CacheUtils.getString(this, "color_key", "").equals("绿")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorlv));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("青")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorqing));
                } else if (CacheUtils.getString(this, "color_key", "白").equals("蓝")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorlan));

                } else if (CacheUtils.getString(this, "color_key", "白").equals("紫")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorzi));

                } else if (CacheUtils.getString(this, "color_key", "白").equals("红")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorhong));

                } else if (CacheUtils.getString(this, "color_key", "白").equals("浅红")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colordanhong));

                } else if (CacheUtils.getString(this, "color_key", "白").equals("淡紫")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colordanzi));

                } else if (CacheUtils.getString(this, "color_key", "白").equals("天蓝")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colortianlan));

                } else if (CacheUtils.getString(this, "color_key", "白").equals("浅绿")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorqianlv));

                } else if (CacheUtils.getString(this, "color_key", "白").equals("白")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.main_color));

                } else if (CacheUtils.getString(this, "color_key", "白").equals("黑")) {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.black));

                } else {
                    mEditor.setTextBackgroundColor(getResources().getColor(R.color.main_color));
                }
                break;
            case R.id.btwo:
                SetBgBackground(2);
                mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorlv2));
                break;
            case R.id.bthere:
                SetBgBackground(3);
                mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorhong2));
                break;
            case R.id.bfour:
                SetBgBackground(4);
                mEditor.setTextBackgroundColor(getResources().getColor(R.color.colortianlan2));
                break;
            case R.id.bfive:
                SetBgBackground(5);
                mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorcheng2));
                break;
            case R.id.bsix:
                SetBgBackground(6);
                mEditor.setTextBackgroundColor(getResources().getColor(R.color.colorhuang2));
                break;
        }
    }

    /**
     * Keeps the six text colour buttons as a single choice. All are cleared, then the one at
     * position 1 to 6 is selected; any other number leaves none selected.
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
            default:
                break;
        }
    }

    /**
     * Applies the same single-choice rule to the six background colour buttons.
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
            default:
                break;
        }
    }

    /**
     * Returns the DATA column of the first row that MediaStore gives for uri. managedQuery ties
     * the cursor to this activity's lifecycle, so it is not closed here.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
    //    对动态权限获取结果的回调处理。

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 100, the first two results must both be granted before getImage runs;
        // otherwise an "error" Snackbar appears on parent. Other request codes get only super's
        // handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            boolean fromLibrary = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean fromEdit = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (grantResults.length > 0 && fromLibrary && fromEdit) {
                getImage();
            } else {
                Snackbar.make(parent, "error", Snackbar.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Both branches request any image type under REQUEST_PICK_IMAGE. ACTION_OPEN_DOCUMENT,
     * available from KitKat, uses the system document picker, and CATEGORY_OPENABLE limits it to
     * items that can be opened as streams.
     */
    private void getImage() {
        //判断系统版本号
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

    /**
     * This launcher has to be a field initializer because registerForActivityResult must be called
     * before the activity reaches STARTED; registering from a click handler would throw. A denied
     * READ_MEDIA_IMAGES returns without doing anything; the picker needs no other entry. An empty
     * result map has no false entry, so it gets through the loop and opens the picker.
     */
    private ActivityResultLauncher<String[]>  registerPermissions =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    // For example, a map of READ_MEDIA_IMAGES true and CAMERA false still opens
                    // the picker. Only a false READ_MEDIA_IMAGES stops it.
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        if(!entry.getValue() && entry.getKey().equals(Manifest.permission.READ_MEDIA_IMAGES)){
                            return;
                        }
                    }
                    //所有返回值都为true
                    mEditor.focusEditor();
                    PictureSelector.create(Editor_Activity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .freeStyleCropEnabled(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .maxSelectNum(3)
                            .enableCrop(true)
                            .compress(true)
                            .withAspectRatio(3, 2)
                            .hideBottomControls(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    isCheckPrecter=true;

                }
            });

    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Only the picker result (PictureConfig.CHOOSE_REQUEST) with non-null data is handled. Decoding,
     * rounding and writing the PNGs run on a worker thread. Each insertImage is posted back through
     * mEditor.post because the editor's WebView must be touched on the main thread. Images are
     * inserted in the order the picker returns them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // obtainMultipleResult reads the selection back out of the result Intent.
                    // getCutPath is the cropped file's path, since the picker was opened with
                    // enableCrop(true).
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    Bitmap drawable = null;
                    for (int i = 0; i < mediaList.size(); i++) {
                        drawable = BitmapFactory.decodeFile(mediaList.get(i).getCutPath());
                        // The 10 px radius applies to the decoded bitmap's own pixel size. A
                        // 3000x2000 image therefore shows much smaller-looking corners than a
                        // 300x200 one.
                        drawable = getRoundCornerBitmap(drawable, 10);
                        // Each file goes to the external storage root plus NoteBook/Cache/.img/m_
                        // followed by the current epoch milliseconds and .kjs. The bytes inside
                        // are PNG, whatever the extension.
                        String file_path = getSDPath()
                                + File.separator
                                + "NoteBook/Cache/.img"
                                + File.separator + "m_" + System.currentTimeMillis() + ".kjs";
                        try {
                            File file = new File(file_path);
                            // Creates the cache directory on first use. The results of mkdirs and
                            // createNewFile are not checked; any failure here or in the write
                            // lands in the catch below.
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(file_path);
                            // PNG is lossless, so Android ignores the quality 100 argument. PNG
                            // also keeps the transparent rounded corners, which a format without
                            // alpha would fill.
                            drawable.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Skips only this image: nothing is inserted for it, and the loop
                            // moves on to the next.
                            continue;
                        }
                        Uri uri = getUri(Editor_Activity.this, file_path);
                        // A null from getUri becomes an empty src string rather than stopping the
                        // loop.
                        final String newUri = uri != null ? uri.toString() : "";
                        mEditor.post(new Runnable() {
                            @Override
                            public void run() {
                                // The second argument ends with a quote and then adds a style
                                // attribute. When the editor places it inside the image's quoted
                                // alt value, the image also gets max-width:100% and scales down to
                                // the editor's width.
                                mEditor.insertImage(newUri, newUri + "\" style=\"max-width:100%");
                            }
                        });
                    }
                    isCheckPrecter=false;

                }
            }).start();
        }
    }

    //    给图片加圆角
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap, float roundPx) {
        // Draws an opaque rounded rectangle as a mask on a transparent ARGB_8888 bitmap of the
        // same size, then draws the source over it with SRC_IN. SRC_IN keeps source pixels only
        // where the mask is, so the corners outside the arcs end up transparent. For example, a
        // 300x200 input with roundPx 10 keeps every pixel except the four 10 px corner regions.
        // The input is left as it is, and a new bitmap is returned.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);
        // Only this colour's full alpha matters. SRC_IN replaces the grey with the source pixels
        // when the bitmap is drawn.
        final int color = 0xff424242;
        paint.setColor(color);
        paint.setAntiAlias(true);
        // Starts from fully transparent pixels, so everything outside the rounded rectangle stays
        // clear.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    //使用URL加载把图片显示到编辑器中，兼容Android 7.0以上系统
    public static Uri getUri(Context context, String imagePath) {
        // From Android N, a content URI is built through FileProvider with the authority of the
        // package name plus ".fileprovider". That authority must match a provider declared for the
        // app whose paths cover imagePath. If getUriForFile throws, for example for a path outside
        // its configured roots, null is returned. Earlier versions get a plain file URI.
        File file = new File(imagePath);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {

                imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            imageUri = Uri.fromFile(file);
        }

        return imageUri;
    }

    //获取SD卡根目录路径
    public static String getSDPath() {
        // Returns the root of primary external storage as a path string when its state is
        // MEDIA_MOUNTED.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist)
        {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        return sdDir.toString();
    }

    /**
     * Opens the weather dialog. It spans the full width at the bottom of the screen. Each icon
     * updates the dialog label, the activity label, tianqi, the floating icon and the indicator. A
     * choice takes effect on tap, and yes only dismisses the dialog.
     */
    private void TianQiDialog() {
        // Hides the keyboard first so the bottom dialog is not covered by it.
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
        Button yes = dialog.findViewById(R.id.yes);
        // This local shadows the activity field of the same name. Each handler therefore writes
        // the dialog's label directly and the activity's label through Editor_Activity.this.
        TextView xianshitianqi = dialog.findViewById(R.id.xianshitianqi);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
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
        YF1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshitianqi.setText(getString(R.string.wind));
                Editor_Activity.this.xianshitianqi.setText(getString(R.string.wind));
                // StartAnim(int) plays the chosen icon in iconShowAnim. IsTq is set in the same
                // handler, before the animation can end, so the end handler already sees it true
                // and reveals ylTq.
                StartAnim(R.drawable.cond_icon_na);
                tianqi="wind";
                IsTq=true;
                iconYl.setImageResource(R.drawable.cond_icon_na);
                txtTq.setText(getString(R.string.wind));
            }
        });
        SD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshitianqi.setText(getString(R.string.thunder));
                Editor_Activity.this.xianshitianqi.setText(getString(R.string.thunder));
                tianqi="thunder";
                StartAnim(R.drawable.cond_icon_thundershower);
                IsTq=true;
                iconYl.setImageResource(R.drawable.cond_icon_thundershower);
                txtTq.setText(getString(R.string.thunder));
            }
        });
        QT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editor_Activity.this.xianshitianqi.setText(getString(R.string.sunny));
                xianshitianqi.setText(getString(R.string.sunny));
                tianqi="sunny";
                StartAnim(R.drawable.cond_icon_sun);
                IsTq=true;
                iconYl.setImageResource(R.drawable.cond_icon_sun);
                txtTq.setText(getString(R.string.sunny));
            }
        });
        DY1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editor_Activity.this.xianshitianqi.setText(getString(R.string.cloudy));
                xianshitianqi.setText(getString(R.string.cloudy));
                StartAnim(R.drawable.cond_icon_cloudy);
                tianqi="cloudy";
                IsTq=true;
                iconYl.setImageResource(R.drawable.cond_icon_cloudy);
                txtTq.setText(getString(R.string.cloudy));
            }
        });
        YY1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editor_Activity.this.xianshitianqi.setText(getString(R.string.rain));
                xianshitianqi.setText(getString(R.string.rain));
                txtTq.setText(getString(R.string.rain));
                StartAnim(R.drawable.cond_icon_lightrain);
                tianqi="rain";
                IsTq=true;
                iconYl.setImageResource(R.drawable.cond_icon_lightrain);
            }
        });
        YT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editor_Activity.this.xianshitianqi.setText(getString(R.string.overcast));
                xianshitianqi.setText(getString(R.string.overcast));
                txtTq.setText(getString(R.string.overcast));
                StartAnim(R.drawable.cond_icon_overcast);
                tianqi="overcast";
                IsTq=true;
                iconYl.setImageResource(R.drawable.cond_icon_overcast);
            }
        });
        YW1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editor_Activity.this.xianshitianqi.setText(getString(R.string.fog));
                xianshitianqi.setText(getString(R.string.fog));
                txtTq.setText(getString(R.string.fog));
                StartAnim(R.drawable.cond_icon_foggy);
                tianqi="fog";
                IsTq=true;
                iconYl.setImageResource(R.drawable.cond_icon_foggy);
            }
        });
        YX1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editor_Activity.this.xianshitianqi.setText(getString(R.string.snow));
                xianshitianqi.setText(getString(R.string.snow));
                txtTq.setText(getString(R.string.snow));
                StartAnim(R.drawable.cond_icon_snowstorm);
                tianqi="snow";
                IsTq=true;
                iconYl.setImageResource(R.drawable.cond_icon_snowstorm);
            }
        });
        dialog.show();
    }
    //隐藏软键盘
    private void hidePanelOrInput() {
        // Hides the soft keyboard for the editor's window token and then for the title's, so it
        // closes no matter which of the two opened it.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditor.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(biaoti.getWindowToken(), 0);
    }

    /**
     * Builds the mood dialog with the same window setup as TianQiDialog. Each of the eight icons
     * writes its mood text to the dialog label, the activity's xianshixinqing and txtXq, and sets
     * xinqing to its key. It then plays the icon through StartAnim(int), sets IsXq and shows the
     * icon in iconXq. yes only dismisses the dialog.
     */
    private void TianXinQing() {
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
        Button yes = dialog.findViewById(R.id.yes);
        // The label is looked up with the id xianshitianqi in add_note_dialog2. The local name
        // shadows the activity's xianshixinqing field, which is reached through
        // Editor_Activity.this.
        TextView xianshixinqing = dialog.findViewById(R.id.xianshitianqi);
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
        KX1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshixinqing.setText(getResources().getString(R.string.happy));
                Editor_Activity.this.xianshixinqing.setText(getResources().getString(R.string.happy));
                txtXq.setText(getResources().getString(R.string.happy));
                xinqing="happy";
                StartAnim(R.drawable.kaixin);
                IsXq=true;
                iconXq.setImageResource(R.drawable.kaixin);
            }
        });
        SC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshixinqing.setText(getResources().getString(R.string.comfortable));
                Editor_Activity.this.xianshixinqing.setText(getResources().getString(R.string.comfortable));
                txtXq.setText(getResources().getString(R.string.comfortable));
                StartAnim(R.drawable.shuchang);
                xinqing="comfortable";
                IsXq=true;
                iconXq.setImageResource(R.drawable.shuchang);
            }
        });
        PJ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshixinqing.setText(getResources().getString(R.string.calm));
                Editor_Activity.this.xianshixinqing.setText(getResources().getString(R.string.calm));
                txtXq.setText(getResources().getString(R.string.calm));
                StartAnim(R.drawable.pingjiang);
                xinqing="calm";
                IsXq=true;
                iconXq.setImageResource(R.drawable.pingjiang);
            }
        });
        WY1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshixinqing.setText(getResources().getString(R.string.speechless));
                Editor_Activity.this.xianshixinqing.setText(getResources().getString(R.string.speechless));
                txtXq.setText(getResources().getString(R.string.speechless));
                StartAnim(R.drawable.wuyu);
                xinqing="speechless";
                IsXq=true;
                iconXq.setImageResource(R.drawable.wuyu);
            }
        });
        NG1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnim(R.drawable.nanguo);
                xianshixinqing.setText(getResources().getString(R.string.sad));
                Editor_Activity.this.xianshixinqing.setText(getResources().getString(R.string.sad));
                txtXq.setText(getResources().getString(R.string.sad));
                xinqing="sad";
                IsXq=true;
                iconXq.setImageResource(R.drawable.nanguo);
            }
        });
        MM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshixinqing.setText(getResources().getString(R.string.daze));
                Editor_Activity.this.xianshixinqing.setText(getResources().getString(R.string.daze));
                txtXq.setText(getResources().getString(R.string.daze));
                StartAnim(R.drawable.fadai);
                xinqing="daze";
                IsXq=true;
                iconXq.setImageResource(R.drawable.fadai);
            }
        });
        XK1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshixinqing.setText(getResources().getString(R.string.cry));
                Editor_Activity.this.xianshixinqing.setText(getResources().getString(R.string.cry));
                txtXq.setText(getResources().getString(R.string.cry));
                StartAnim(R.drawable.daku);
                xinqing="cry";
                IsXq=true;
                iconXq.setImageResource(R.drawable.daku);
            }
        });
        FN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xianshixinqing.setText(getResources().getString(R.string.anger));
                Editor_Activity.this.xianshixinqing.setText(getResources().getString(R.string.anger));
                txtXq.setText(getResources().getString(R.string.anger));
                StartAnim(R.drawable.fennu);
                xinqing="anger";
                IsXq=true;
                iconXq.setImageResource(R.drawable.fennu);
            }
        });
        dialog.show();
    }
    /**
     * Tap feedback only: plays anim_small on the given view. The caller's action runs at once, not
     * after the animation.
     */
    private void StartAnim(View view){
        view.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_small));
    }

    /**
     * Shows iconShowAnim, loads drawable resource i into it with Glide and plays welcome_loading.
     * When that ends, the icon is hidden again, and ylTq and ylXq are revealed if a weather or a
     * mood has been picked.
     */
    private void StartAnim(int i) {
        iconShowAnim.setVisibility(View.VISIBLE);
        Glide.with(this).load(i).into(iconShowAnim);
        Animation animation= AnimationUtils.loadAnimation(this, R.anim.welcome_loading);
        iconShowAnim.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iconShowAnim.setVisibility(View.GONE);
                if (IsTq)
                    ylTq.setVisibility(View.VISIBLE);
                if (IsXq)
                    ylXq.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Hides the tapped weather or mood view with INVISIBLE, so it keeps its layout space. IsTq and
     * IsXq stay true, so the next StartAnim(int) end reveals the view again.
     */
    public void onViewClicd(View view) {
        switch (view.getId()) {
            case R.id.yl_tq:
                ylTq.setVisibility(View.INVISIBLE);
                break;
            case R.id.yl_xq:
                ylXq.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Created on first use in SetColorBg and reused afterwards, so its state carries over between
     * openings of the panel.
     */
    private ColorPickerView colorPickerView;
    /**
     * Set when the object is constructed, so onCreate can already hand it to mC's HomeBlackColor
     * before the picker exists.
     */
    private int newColor = Color.parseColor("#f2f2f6");
    //　显示背景颜色动画
    void SetColorBg() {
        // Clears whatever toolbar holds, so opening the panel again shows a single panel.
        if (toolbar.getChildCount() > 0)
            toolbar.removeAllViews();
        if (colorPickerView == null) {
            colorPickerView = new ColorPickerView(this);
            colorPickerView.setOnColorChangedListenner(colorChangedListener);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.toll_show, null);
        TextView txt = view.findViewById(R.id.txt);
        txt.setText("BackgroundColor");
        // close resets newColor, the status bar and the background to main_white; yes keeps the
        // picked colour. Both remove the panel from toolbar.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newColor = getResources().getColor(R.color.main_white);
                StatusBarCompat.setStatusBarColor(Editor_Activity.this,getResources().getColor(R.color.main_white),true);
                parent.setBackgroundColor(getResources().getColor(R.color.main_white));
                toolbar.removeAllViews();
            }
        });
        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.removeAllViews();
            }
        });
        // A View can have only one parent, and addView throws if the child already has one. The
        // reused picker is therefore detached from the previous panel first.
        if (colorPickerView.getParent() != null)
            ((ViewGroup)colorPickerView.getParent()).removeView(colorPickerView);
        ((LinearLayout)view).addView(colorPickerView);
        // The panel slides from 110 dp below its final place up into position over 500 ms, with
        // ScreenInfoUtil converting the 110 dp to pixels.
        int fromY = ScreenInfoUtil.dip2px(this, 110f);
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, 0);
        animation.setDuration(500);
        toolbar.addView(view);
        toolbar.startAnimation(animation);
    }
    private void changeIscoll() {

    }

    /**
     * The picker calls this as the colour changes. Each call updates newColor, mC's
     * HomeBlackColor, the status bar and the parent background together, so the screen previews
     * the colour live.
     */
    ColorPickerView.OnColorChangedListener colorChangedListener = new ColorPickerView.OnColorChangedListener() {
        @Override
        public void onColorChanged(int color, int position, float positionOffset) {
            newColor = color;
            mC.getmC().HomeBlackColor=color;
            StatusBarCompat.setStatusBarColor(Editor_Activity.this,color,true);
            parent.setBackgroundColor(color);
        }
    };
}
