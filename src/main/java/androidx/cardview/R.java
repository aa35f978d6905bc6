package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        /**
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         */
        public static final int cardBackgroundColor = 2130903169;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * <p>This may also reference an attribute or string value, whose
         * type can be can be one of the above types.  Must be
         * a floating point value, such as "<code>1.2</code>".
         */
        public static final int cardCornerRadius = 2130903170;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * <p>This may also reference an attribute or string value, whose
         * type can be can be one of the above types.  Must be
         * a floating point value, such as "<code>1.2</code>".
         */
        public static final int cardElevation = 2130903171;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * <p>This may also reference an attribute or string value, whose
         * type can be can be one of the above types.  Must be
         * a floating point value, such as "<code>1.2</code>".
         */
        public static final int cardMaxElevation = 2130903173;
        /**
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         * <p>This may also reference an attribute or string value, whose
         * type can be <code>boolean</code>.
         */
        public static final int cardPreventCornerOverlap = 2130903174;
        /**
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         * <p>This may also reference an attribute or string value, whose
         * type can be <code>boolean</code>.
         */
        public static final int cardUseCompatPadding = 2130903175;
        public static final int cardViewStyle = 2130903176;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * <p>This may also reference an attribute or string value, whose
         * type can be can be one of the above types.  Must be
         * a floating point value, such as "<code>1.2</code>".
         */
        public static final int contentPadding = 2130903276;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * <p>This may also reference an attribute or string value, whose
         * type can be can be one of the above types.  Must be
         * a floating point value, such as "<code>1.2</code>".
         */
        public static final int contentPaddingBottom = 2130903277;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * <p>This may also reference an attribute or string value, whose
         * type can be can be one of the above types.  Must be
         * a floating point value, such as "<code>1.2</code>".
         */
        public static final int contentPaddingLeft = 2130903278;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * <p>This may also reference an attribute or string value, whose
         * type can be can be one of the above types.  Must be
         * a floating point value, such as "<code>1.2</code>".
         */
        public static final int contentPaddingRight = 2130903279;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         * <p>This may also reference an attribute or string value, whose
         * type can be can be one of the above types.  Must be
         * a floating point value, such as "<code>1.2</code>".
         */
        public static final int contentPaddingTop = 2130903280;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131034161;
        public static final int cardview_light_background = 2131034162;
        public static final int cardview_shadow_end_color = 2131034163;
        public static final int cardview_shadow_start_color = 2131034164;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099731;
        public static final int cardview_default_elevation = 2131099732;
        public static final int cardview_default_radius = 2131099733;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131820559;
        public static final int CardView = 2131820763;
        public static final int CardView_Dark = 2131820764;
        public static final int CardView_Light = 2131820765;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = {16843071, 16843072, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};

        private styleable() {
        }
    }
}
