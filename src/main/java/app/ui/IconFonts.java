/*
 * Holds process-wide icon resources: three typeface slots and two fixed tables that map icon names
 * to glyph code points, one table per icon font. The tables are built once in the static
 * initializer when the class is first used, so any reader sees them fully filled. Callers look up
 * a name and get an Integer code point, or null for an unknown name, then draw that character with
 * the matching typeface.
 */
package app.ui;

import android.graphics.Typeface;

import java.util.Map;

public final class IconFonts {

    /**
     * The three typefaces start as null, since this class never assigns them; volatile makes a
     * value written by one thread visible to other threads without locking.
     */
    public static volatile Typeface iconFont;

    public static volatile Typeface remixFont;

    public static volatile Typeface dinFont;

    /**
     * This is the single shared instance; all members are static, so the instance carries no state
     * itself.
     */
    public static final IconFonts INSTANCE = new IconFonts();

    // Icon name -> glyph code point in the icon font
    public static final Map iconCodes;

    // Line icon name -> glyph code point in the line icon font
    public static final Map lineIconCodes;

    static {
        // The pairs are listed in the order they will be iterated: mapOf builds an
        // insertion-ordered map from them, and if a key were repeated the later pair would win.
        kotlin.Pair[] pairs = new kotlin.Pair[]{new kotlin.Pair("xzfh", 59665), new kotlin.Pair("mkbtgd", 58881), new kotlin.Pair("guanzhu", 58886), new kotlin.Pair("nydbfx", 58943), new kotlin.Pair("nydbsc", 59502), new kotlin.Pair("nydbscon", 59501), new kotlin.Pair("nydbpl", 59537), new kotlin.Pair("xiepinglun", 58897), new kotlin.Pair("shezhi", 58918), new kotlin.Pair("bianji", 58926), new kotlin.Pair("bianji1", 59137), new kotlin.Pair("shanchu1", 59138), new kotlin.Pair("dianzan", 58994), new kotlin.Pair("dianzanon", 58938), new kotlin.Pair("nan", 58892), new kotlin.Pair("nv", 58894), new kotlin.Pair("hfweizhi", 59126), new kotlin.Pair("zhikanlz", 59436), new kotlin.Pair("zhikanlouzhu", 59071), new kotlin.Pair("shunxutu", 59069), new kotlin.Pair("shunxutu1", 59070), new kotlin.Pair("dashang", 58887), new kotlin.Pair("guanbi", 58946), new kotlin.Pair("biaoqing", 58965), new kotlin.Pair("tupian", 59073), new kotlin.Pair("khshipin", 58898), new kotlin.Pair("zsyh", 58927), new kotlin.Pair("ysyh", 58925), new kotlin.Pair("shen", 59153), new kotlin.Pair("zhiding-copy", 59129), new kotlin.Pair("zuanshi", 59130), new kotlin.Pair("shengjiangji", 59584), new kotlin.Pair("pingbi", 59143), new kotlin.Pair("shishijinggao", 59131), new kotlin.Pair("suo", 59134), new kotlin.Pair("yidong", 59133), new kotlin.Pair("classifi", 59148), new kotlin.Pair("fuzhi", 59139), new kotlin.Pair("hebing", 59132), new kotlin.Pair("tuijian1", 59207), new kotlin.Pair("gaizhangzuobiaopeizhi", 59392), new kotlin.Pair("biaoji", 59142), new kotlin.Pair("live-start", 59157), new kotlin.Pair("wenzigaoliang", 59147), new kotlin.Pair("fengexian", 59141), new kotlin.Pair("xiufu", 59140), new kotlin.Pair("cundang", 59150), new kotlin.Pair("shangjin", 59290), new kotlin.Pair("tuisong", 59145), new kotlin.Pair("buchongxinxi", 59151), new kotlin.Pair("zhiding", 58882), new kotlin.Pair("xiaoxi", 59135), new kotlin.Pair("shouye", 59185), new kotlin.Pair("huifu", 58942), new kotlin.Pair("fujian", 59125), new kotlin.Pair("aite", 58883), new kotlin.Pair("shenping", 59090), new kotlin.Pair("weixin", 59118), new kotlin.Pair("fenxiang", 59025), new kotlin.Pair("chakan", 58961), new kotlin.Pair("hongbao", 58891), new kotlin.Pair("fabu", 58998), new kotlin.Pair("shangchuan", 59128), new kotlin.Pair("xiazai", 58912), new kotlin.Pair("shijian", 59168), new kotlin.Pair("daoxull", 58939), new kotlin.Pair("liwu", 58884), new kotlin.Pair("tbxhfx", 58950), new kotlin.Pair("fbxhfb", 58957)};
        iconCodes = kotlin.collections.MapsKt.mapOf(pairs);
        // The same local array is reused for the second table, which holds the names for the line
        // icon font.
        pairs = new kotlin.Pair[]{new kotlin.Pair("home-line", 60971), new kotlin.Pair("edit-box-line", 60546), new kotlin.Pair("chat-smile-2-line", 60271), new kotlin.Pair("red-packet-line", 61536), new kotlin.Pair("user-smile-line", 62068), new kotlin.Pair("mail-send-line", 61180), new kotlin.Pair("error-warning-line", 60577), new kotlin.Pair("message-2-line", 61252), new kotlin.Pair("arrow-right-s-line", 60014), new kotlin.Pair("user-settings-line", 62062), new kotlin.Pair("close-line", 60313), new kotlin.Pair("download-line", 60506)};
        // Both maps are typed read-only by Kotlin and are never changed after this block.
        lineIconCodes = kotlin.collections.MapsKt.mapOf(pairs);
    }
}
