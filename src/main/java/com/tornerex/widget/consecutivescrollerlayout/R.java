package com.tornerex.widget.consecutivescrollerlayout;

public final class R {
    private R() {}

    public static final class attr {
        public static final int adjustHeightOffset = 0x7F04002A;
        public static final int autoAdjustHeightAtBottomView = 0x7F04004A;
        public static final int disableChildHorizontalScroll = 0x7F040203;
        public static final int isPermanent = 0x7F0402F4;
        public static final int layout_align = 0x7F040327;
        public static final int layout_isConsecutive = 0x7F040366;
        public static final int layout_isNestedScroll = 0x7F040367;
        public static final int layout_isSink = 0x7F040368;
        public static final int layout_isSticky = 0x7F040369;
        public static final int layout_isTriggerScroll = 0x7F04036A;
        public static final int layout_scrollChild = 0x7F040372;
        public static final int overDragMaxDistanceOfBottom = 0x7F040457;
        public static final int overDragMaxDistanceOfTop = 0x7F040458;
        public static final int overDragMode = 0x7F040459;
        public static final int overDragRate = 0x7F04045A;
        public static final int stickyOffset = 0x7F040594;

        private attr() {}
    }

    public static final class id {
        public static final int CENTER = 0x7F0A000C;
        public static final int LEFT = 0x7F0A0015;
        public static final int RIGHT = 0x7F0A001F;

        private id() {}
    }

    public static final class styleable {
        public static final int ConsecutiveScrollerLayout_Layout_layout_align = 0;
        public static final int ConsecutiveScrollerLayout_Layout_layout_isConsecutive = 1;
        public static final int ConsecutiveScrollerLayout_Layout_layout_isNestedScroll = 2;
        public static final int ConsecutiveScrollerLayout_Layout_layout_isSink = 3;
        public static final int ConsecutiveScrollerLayout_Layout_layout_isSticky = 4;
        public static final int ConsecutiveScrollerLayout_Layout_layout_isTriggerScroll = 5;
        public static final int ConsecutiveScrollerLayout_Layout_layout_scrollChild = 6;
        public static final int ConsecutiveScrollerLayout_adjustHeightOffset = 0;
        public static final int ConsecutiveScrollerLayout_autoAdjustHeightAtBottomView = 1;
        public static final int ConsecutiveScrollerLayout_disableChildHorizontalScroll = 2;
        public static final int ConsecutiveScrollerLayout_isPermanent = 3;
        public static final int ConsecutiveScrollerLayout_overDragMaxDistanceOfBottom = 4;
        public static final int ConsecutiveScrollerLayout_overDragMaxDistanceOfTop = 5;
        public static final int ConsecutiveScrollerLayout_overDragMode = 6;
        public static final int ConsecutiveScrollerLayout_overDragRate = 7;
        public static final int ConsecutiveScrollerLayout_stickyOffset = 8;
        public static final int[] ConsecutiveScrollerLayout = {
            0x7F04002A, 0x7F04004A, 0x7F040203, 0x7F0402F4, 0x7F040457,
            0x7F040458, 0x7F040459, 0x7F04045A, 0x7F040594
        };
        public static final int[] ConsecutiveScrollerLayout_Layout = {
            0x7F040327, 0x7F040366, 0x7F040367, 0x7F040368, 0x7F040369,
            0x7F04036A, 0x7F040372
        };

        private styleable() {}
    }
}
