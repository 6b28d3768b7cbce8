package app.ui;

import android.graphics.Typeface;

import java.util.Map;

/**
 * Holds the shared typefaces and the icon-name lookup tables. The three typeface fields start as
 * null and nothing in this class assigns them, so readers must handle null.
 */
public final class IconFonts {

    /**
     * Volatile so that a typeface assigned on one thread is seen by the others without locking.
     */
    public static volatile Typeface iconTypeface;

    public static volatile Typeface lightTypeface;

    public static volatile Typeface boldTypeface;

    public static final IconFonts INSTANCE = new IconFonts();

    // Icon name -> glyph code point in the icon font
    public static final Map iconCodes;

    // Line icon name -> glyph code point in the line icon font
    public static final Map lineIconCodes;

    static {
        // Names are matched exactly as written, hyphens included. Each code point must match a
        // glyph in the icon font.
        g4.c_2[] pairs = new g4.c_2[]{new g4.c_2("xzfh", 59665), new g4.c_2("mkbtgd", 58881), new g4.c_2("guanzhu", 58886), new g4.c_2("nydbfx", 58943), new g4.c_2("nydbsc", 59502), new g4.c_2("nydbscon", 59501), new g4.c_2("nydbpl", 59537), new g4.c_2("xiepinglun", 58897), new g4.c_2("shezhi", 58918), new g4.c_2("bianji", 58926), new g4.c_2("bianji1", 59137), new g4.c_2("shanchu1", 59138), new g4.c_2("dianzan", 58994), new g4.c_2("dianzanon", 58938), new g4.c_2("nan", 58892), new g4.c_2("nv", 58894), new g4.c_2("hfweizhi", 59126), new g4.c_2("zhikanlz", 59436), new g4.c_2("zhikanlouzhu", 59071), new g4.c_2("shunxutu", 59069), new g4.c_2("shunxutu1", 59070), new g4.c_2("dashang", 58887), new g4.c_2("guanbi", 58946), new g4.c_2("biaoqing", 58965), new g4.c_2("tupian", 59073), new g4.c_2("khshipin", 58898), new g4.c_2("zsyh", 58927), new g4.c_2("ysyh", 58925), new g4.c_2("shen", 59153), new g4.c_2("zhiding-copy", 59129), new g4.c_2("zuanshi", 59130), new g4.c_2("shengjiangji", 59584), new g4.c_2("pingbi", 59143), new g4.c_2("shishijinggao", 59131), new g4.c_2("suo", 59134), new g4.c_2("yidong", 59133), new g4.c_2("classifi", 59148), new g4.c_2("fuzhi", 59139), new g4.c_2("hebing", 59132), new g4.c_2("tuijian1", 59207), new g4.c_2("gaizhangzuobiaopeizhi", 59392), new g4.c_2("biaoji", 59142), new g4.c_2("live-start", 59157), new g4.c_2("wenzigaoliang", 59147), new g4.c_2("fengexian", 59141), new g4.c_2("xiufu", 59140), new g4.c_2("cundang", 59150), new g4.c_2("shangjin", 59290), new g4.c_2("tuisong", 59145), new g4.c_2("buchongxinxi", 59151), new g4.c_2("zhiding", 58882), new g4.c_2("xiaoxi", 59135), new g4.c_2("shouye", 59185), new g4.c_2("huifu", 58942), new g4.c_2("fujian", 59125), new g4.c_2("aite", 58883), new g4.c_2("shenping", 59090), new g4.c_2("weixin", 59118), new g4.c_2("fenxiang", 59025), new g4.c_2("chakan", 58961), new g4.c_2("hongbao", 58891), new g4.c_2("fabu", 58998), new g4.c_2("shangchuan", 59128), new g4.c_2("xiazai", 58912), new g4.c_2("shijian", 59168), new g4.c_2("daoxull", 58939), new g4.c_2("liwu", 58884), new g4.c_2("tbxhfx", 58950), new g4.c_2("fbxhfb", 58957)};
        iconCodes = h4.w_2.T(pairs);
        // The local array is reused for the second table. Entries here belong to the line icon
        // font, not the one above.
        pairs = new g4.c_2[]{new g4.c_2("home-line", 60971), new g4.c_2("edit-box-line", 60546), new g4.c_2("chat-smile-2-line", 60271), new g4.c_2("red-packet-line", 61536), new g4.c_2("user-smile-line", 62068), new g4.c_2("mail-send-line", 61180), new g4.c_2("error-warning-line", 60577), new g4.c_2("message-2-line", 61252), new g4.c_2("arrow-right-s-line", 60014), new g4.c_2("user-settings-line", 62062), new g4.c_2("close-line", 60313), new g4.c_2("download-line", 60506)};
        lineIconCodes = h4.w_2.T(pairs);
    }
}
