package ua.com.wl.dlp;

public final class R {

    public static final class anim {
    }

    public static final class animator {
    }

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class navigation {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class xml {
    }

    public static final class styleable {
        public static final int[] ClusteredAttrs = {2130903426, 2130903427, 2130903428, 2130903434, 2130903569};
        public static final int[] SingleAttr = {2130903414};
        public static final int[] SpreadAttrs = {2130903093, 2130903235, 2130903460, 2130903730, 2130903875};
        public static final int[] ConsecutiveAttrs = {2130904125, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130,
                2130904131, 2130904132, 2130904133, 2130904134, 2130904135, 2130904136, 2130904137, 2130904138,
                2130904139};
        public static final int[] EmptyAttrs = new int[0];
        public static final int[] RatingView = io.uployal.mashket.R.styleable.RatingView;
        public static final int[] OtherEmptyAttrs = {};
    }
}
