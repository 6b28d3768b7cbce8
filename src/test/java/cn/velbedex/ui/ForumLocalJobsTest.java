/*
 * Drives the classifieds screens and the phone book through Robolectric against the site server
 * that each SiteRun starts. Each test opens a screen from a plugin.php link or from the 我的 tab,
 * then taps and fills its views. It checks what is drawn and the parameters the server last
 * received for a named call (run.last), or the rows left in its tables. Two tests hold the
 * server's monitor while tapping twice in a row, so both requests are made before either answer
 * comes back; they then check that the screen ends on the result of the later tap.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.SiteRun.click;
import static cn.velbedex.ui.SiteRun.follow;
import static cn.velbedex.ui.SiteRun.texts;
import static cn.velbedex.ui.SiteRun.waitFor;
import static cn.velbedex.ui.SiteRun.waitForTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The local classifieds and the phone book from the start: the site's links, as MainActivity routes them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ForumLocalJobsTest {
    /**
     * Each test instance gets its own SiteRun, because JUnit builds a new instance for every test
     * method.
     */
    private final SiteRun run = new SiteRun();

    /**
     * Runs after every test, including a failed one, so the run started by the field is always
     * stopped.
     */
    @After
    public void stop() {
        run.stop();
    }

    /** A site plugin link opened as SiteRun.openLink does. */
    static Activity openLink(String query) throws Exception {
        return SiteRun.openLink("https://www.app-host.example/plugin.php?" + query);
    }


    @Test
    public void cityListsTheLocalPosts() throws Exception {
        Activity city = openLink("id=aljtc&sq_id=1");
        assertTrue(city instanceof CityActivity);
        waitForTexts(city, "近地铁，拎包入住，1500/月。", "超市招店员，包午餐。");
        // The link's sq_id=1 must reach the server as the sq parameter of the locallist call.
        assertEquals("1", run.last("locallist").get("sq"));
    }

    @Test
    public void localPostShowsItsCommentsAndTakesOne() throws Exception {
        // The praise, the comment and its deletion below are all made as demo, so demo is logged
        // in before the city page opens.
        run.login("demo", "demo123");
        Activity city = openLink("id=aljtc&sq_id=1");
        click(city, "点赞"); // a praised row shows 已赞, and no 刷新
        waitForTexts(city, "已赞");
        // All shown texts are joined into one string, so 刷新 is also caught when it appears inside
        // a longer label.
        assertFalse(texts(city).toString().contains("刷新"));
        click(city, "近地铁，拎包入住，1500/月。");
        LocalActivity local = (LocalActivity) follow(city);
        waitForTexts(local, "两室一厅出租", "还能看房吗？");
        click(local, "写评论");
        // The comment box is the most recently shown dialog; ForumJobsTest.findEdit finds its text
        // field in the dialog's view tree.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ForumJobsTest.findEdit(dialog.getWindow().getDecorView()).setText("周末可以看房吗");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForTexts(local, "周末可以看房吗");
        // The new comment is sent against post id 1, the post tapped above.
        assertEquals("1", run.last("localcomment").get("id"));
        TextView praise = local.findViewById(cn.velbedex.R.id.d_praise);
        // The praise label is saved before the tap so the wait below can detect any change,
        // whatever the new count reads.
        String before = praise.getText().toString();
        click(praise); // the page redrawn after the praise's answer keeps the comment
        waitFor(() -> !praise.getText().toString().equals(before));
        waitForTexts(local, "周末可以看房吗");
        // The comment's text view sits directly inside its row, so its parent is the row that
        // holds that comment's delete button.
        View mine = (View) SiteRun.find(local.getWindow().getDecorView(), "周末可以看房吗").getParent();
        click(mine.findViewById(cn.velbedex.R.id.comment_del)); // one's own comment is deleted from its row
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> !texts(local).contains("周末可以看房吗"));
        // Checks the server's comments table as well as the screen, so the comment must really be
        // deleted and not just hidden.
        assertTrue(run.table("comments").stream().noneMatch(c -> "周末可以看房吗".equals(c.get("content"))));
    }

    @Test
    public void publishingALocalPostOpensIt() throws Exception {
        run.login("demo", "demo123");
        // The link's typeid=1 and sid=11 preset the category and subcategory that the form later
        // sends.
        LocalPublishActivity form = (LocalPublishActivity) openLink("id=aljtc&act=post&typeid=1&sid=11");
        // The form is filled in only after cityData has arrived; setting fields or submitting
        // earlier would act on a form that is still loading.
        waitFor(() -> form.cityData != null);
        form.binding.titleInput.setText("三室两厅出售");
        form.binding.bodyInput.setText("南北通透，满五唯一。");
        form.binding.contactInput.setText("王先生");
        form.binding.inputTel.setText("13812345678");
        // The agreement box is ticked before every submit in these tests.
        click(form.binding.agreeCheck);
        click(form.binding.btnSubmit);
        // The toast is read only after it appears, because the post's answer arrives
        // asynchronously.
        waitFor(() -> SiteRun.toast() != null);
        assertEquals("发布成功", SiteRun.toast());
        Activity posted = follow(form);
        waitForTexts(posted, "三室两厅出售", "南北通透，满五唯一。");
        Map<String, String> sent = run.last("localpost");
        // typeid from the link comes back as cat, and sid as sub (next line).
        assertEquals("1", sent.get("cat"));
        assertEquals("11", sent.get("sub"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked file as a device does (ImageDecoder)
    public void aPictureOfYourOwnGoesUpWithALocalPostAndShowsOnItsPage() throws Exception {
        run.login("demo", "demo123");
        LocalPublishActivity form = (LocalPublishActivity) openLink("id=aljtc&act=post&typeid=1&sid=11");
        waitFor(() -> form.cityData != null);
        // Writes a real 64×48 PNG into the app's cache, so the picker's answer points to a file
        // that can be decoded and uploaded.
        File picture = new File(form.getCacheDir(), "balcony.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        click(form, "＋");
        // Tapping ＋ starts the picker; its intent is answered here with RESULT_OK and the file's
        // URI, as a picker app would answer.
        Intent picker = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The path appears in getPicPaths only once the upload has finished, so the wait also
        // covers the upload.
        waitFor(() -> form.getPicPaths().size() == 1);
        String uploaded = form.getPicPaths().get(0);
        form.binding.titleInput.setText("阳台朝南的一居室");
        form.binding.bodyInput.setText("带家具，月付可谈。");
        form.binding.inputTel.setText("13812345678");
        click(form.binding.agreeCheck);
        click(form.binding.btnSubmit);
        LocalActivity posted = (LocalActivity) follow(form);
        waitForTexts(posted, "阳台朝南的一居室");
        // The pics parameter is a JSON array; its first element must be exactly the path the
        // upload returned.
        assertEquals(uploaded, new JSONArray(run.last("localpost").get("pics")).getString(0));
        ViewGroup pics = posted.findViewById(cn.velbedex.R.id.d_pics);
        waitFor(() -> pics.getChildCount() == 1);
        // Each picture on the page is wrapped in its own container, so the tap goes to the
        // container's first child. The viewer it opens must receive only that path in urls.
        click(((ViewGroup) pics.getChildAt(0)).getChildAt(0));
        assertArrayEquals(new String[] {uploaded}, follow(posted).getIntent().getStringArrayExtra("urls"));
    }

    @Test
    public void localCenterListsTheUsersOwnPosts() throws Exception {
        run.login("alice", "alice123");
        Activity center = openLink("id=aljtc&act=member");
        assertTrue(center instanceof LocalCenterActivity);
        waitForTexts(center, "alice", "近地铁，拎包入住，1500/月。");
        assertTrue(texts(center).indexOf("超市招店员，包午餐。") < 0);
        // alice's uid is 2 on the server, so the member list must be requested for uid 2.
        assertEquals("2", run.last("mylocals").get("uid"));
    }

    @Test
    public void secondHandItemIsPublishedAsALocalPost() throws Exception {
        run.login("demo", "demo123");
        EsPublishActivity form = (EsPublishActivity) openLink("id=aljtc_es&act=addes");
        // form.form is set once the second-hand form's definition has loaded; the content field is
        // filled only after that.
        waitFor(() -> form.form != null);
        form.contentInput.setText("九成新婴儿车，100 元");
        click(form.b.submit);
        Activity posted = follow(form);
        assertTrue(posted instanceof LocalActivity);
        waitForTexts(posted, "九成新婴儿车，100 元");
        // The item is sent through essubmit with wanted set to 1, and the page that opens is an
        // ordinary local post.
        assertEquals("1", run.last("essubmit").get("wanted"));
    }

    @Test
    public void businessCirclePublishButtonOpensThePostTypes() throws Exception {
        run.login("demo", "demo123");
        Activity circle = openLink("id=aljtsq&a=list&type=1");
        assertTrue(circle instanceof ShangquanActivity);
        // The publish button is added only after the circle list loads, so the test waits until it
        // exists before tapping it.
        waitFor(() -> circle.findViewById(cn.velbedex.R.id.sqPublishBtn) != null);
        click(circle.findViewById(cn.velbedex.R.id.sqPublishBtn));
        Activity types = follow(circle);
        assertTrue(types instanceof PostTypeActivity);
        // The post types screen asks the server for pubtypes on its own; the test passes once that
        // request arrives.
        waitFor(() -> !run.server.received("pubtypes").isEmpty());
    }

    @Test
    public void phoneBookListsEntriesAndOpensOneToFavourite() throws Exception {
        run.login("demo", "demo123");
        // DatingJobsTest.fromMine opens the phone book the way a user does, from its row on the 我的
        // tab.
        Activity book = DatingJobsTest.fromMine("电话本");
        assertTrue(book instanceof BmxActivity);
        waitForTexts(book, "示例开锁修锁", "示例家电维修");
        click(book, "示例开锁修锁");
        BmxDetailActivity detail = (BmxDetailActivity) follow(book);
        waitForTexts(detail, "示例路 1 号", "收藏");
        assertTrue(detail.binding.bmxMeta.getText().toString().startsWith("生活服务 · 东城区")); // its category's name, not its id
        click(detail.binding.bmxBtnFav);
        waitFor(() -> !run.server.received("favorite").isEmpty());
        // The favourite is sent with type bmx and id 1, the entry that was opened.
        assertEquals("bmx", run.last("favorite").get("type"));
        assertEquals("1", run.last("favorite").get("id"));
    }

    @Test
    public void aPhoneBookCategoryTappedWhileAnotherLoadsListsItsOwnEntries() throws Exception {
        Activity book = DatingJobsTest.fromMine("电话本");
        // The first list must have finished loading, with its progress bar hidden, before the held
        // taps; otherwise that first load could be the one that answers last.
        waitFor(() -> texts(book).contains("示例开锁修锁") && !book.findViewById(cn.velbedex.R.id.bmxProgress).isShown());
        waitForTexts(book, "医疗"); // the meta's chips: the taps below wait on them while the site is held
        // While this block holds the server object, the server cannot answer. Both taps therefore
        // go out before either reply, and a result arriving late must not replace the later
        // category's empty list.
        synchronized (run.server) { // the site answers once both categories are tapped
            click(book, "生活服务");
            click(book, "医疗"); // none listed
        }
        // The progress bar is hidden only once the last request has been answered.
        waitFor(() -> !book.findViewById(cn.velbedex.R.id.bmxProgress).isShown());
        assertFalse(texts(book).contains("示例开锁修锁"));
    }

    @Test
    public void aPhoneBookRegionListsOnlyItsEntriesEachTaggedWithItsCategoryName() throws Exception {
        Activity book = DatingJobsTest.fromMine("电话本");
        waitForTexts(book, "示例开锁修锁", "示例家电维修", "医疗"); // the list, and the meta's chips (its regions and sorts bound)
        click(book.findViewById(cn.velbedex.R.id.bmxFilterBtn));
        // The filter dialog is walked one level at a time: the region row, then province, city and
        // district.
        DatingJobsTest.pick("地区：全部地区");
        DatingJobsTest.pick("示例省");
        DatingJobsTest.pick("示例市");
        DatingJobsTest.pick("东城区"); // 示例开锁修锁's, not 示例家电维修's
        waitFor(() -> !texts(book).contains("示例家电维修"));
        // The district is sent as subsubrid 3.
        assertEquals("3", run.last("bmxlist").get("subsubrid"));
        // The locksmith entry's text is nested inside its row; the loop climbs parents until it
        // reaches a view that also shows the 东城区 tag.
        View row = SiteRun.find(book.getWindow().getDecorView(), "示例开锁修锁");
        while (!texts(row).contains("东城区")) row = (View) row.getParent(); // the row, with its tags
        assertTrue(texts(row).contains("生活服务"));
    }

    @Test
    public void aPhoneBookSortPickedOrdersTheEntriesByItAndShowsItsLabel() throws Exception {
        Activity book = DatingJobsTest.fromMine("电话本");
        waitForTexts(book, "示例开锁修锁", "示例家电维修", "医疗"); // the list, and the meta's chips (its regions and sorts bound)
        click(book.findViewById(cn.velbedex.R.id.bmxFilterBtn));
        DatingJobsTest.pick("排序：最新");
        DatingJobsTest.pick("查询最多"); // 示例开锁修锁 (9 views) first
        // The >= 0 check matters because indexOf returns -1 for a missing entry, and -1 would
        // count as coming first.
        waitFor(() -> texts(book).indexOf("示例开锁修锁") >= 0 && texts(book).indexOf("示例开锁修锁") < texts(book).indexOf("示例家电维修"));
        assertEquals("hot", run.last("bmxlist").get("sort"));
        click(book.findViewById(cn.velbedex.R.id.bmxFilterBtn));
        DatingJobsTest.pick("排序：查询最多");
        DatingJobsTest.pick("最新"); // 示例家电维修 (the newer) first
        waitFor(() -> texts(book).indexOf("示例家电维修") >= 0 && texts(book).indexOf("示例家电维修") < texts(book).indexOf("示例开锁修锁"));
        assertEquals("new", run.last("bmxlist").get("sort"));
        click(book.findViewById(cn.velbedex.R.id.bmxFilterBtn));
        // When the filter dialog is reopened, its sort row must show the sort just chosen, 最新.
        DatingJobsTest.waitForDialog("排序：最新");
    }

    @Test
    public void phoneBookSubmitShowsThePricingAndOpensTheSubmitPage() throws Exception {
        Activity book = DatingJobsTest.fromMine("电话本");
        waitForTexts(book, "示例开锁修锁", "医疗"); // the list, and the meta (its pricing) bound
        click(book, "发帖");
        // The pricing dialog text is built from the meta loaded with the list, which is why the
        // test waited on the 医疗 chip first.
        DatingJobsTest.waitForDialog("号码审核通过后展示\n发布费用：30 天 ¥10.0、永久 ¥50.0\n置顶费用：7 天 ¥5.0\n身边的便民电话");
        DatingJobsTest.pickButton("去网页提交");
        Activity web = follow(book);
        assertTrue(web instanceof WebActivity);
        assertEquals(run.server.endpoint().replace("/api/zssq/index.php", "/plugin.php?id=aljbmx&act=post"), web.getIntent().getStringExtra("url"));
    }

    @Test
    public void myPhoneBookListsTheUsersEntries() throws Exception {
        run.login("demo", "demo123");
        Activity mine = openLink("id=aljbmx&act=mypost");
        assertTrue(mine instanceof BmxMineActivity);
        waitForTexts(mine, "示例家电维修");
        assertTrue(texts(mine).indexOf("示例开锁修锁") < 0);
        // The default tab asks bmxmine for type mine, and only demo's entry is listed.
        assertEquals("mine", run.last("bmxmine").get("type"));
    }

    @Test
    public void aPhoneBookTabTappedWhileAnotherLoadsListsItsOwnRows() throws Exception {
        run.login("demo", "demo123");
        Activity mine = openLink("id=aljbmx&act=mypost");
        waitForTexts(mine, "示例家电维修");
        // Both tabs are tapped while the server is held, and the submitted tab is tapped last. Its
        // rows must be what shows, not the empty favourites answer.
        synchronized (run.server) { // the site answers once both tabs are tapped
            click(mine, "我的收藏"); // none marked
            click(mine, "我提交的(1)");
        }
        // getLoading turns false once the list that was loaded has been shown.
        waitFor(() -> !((BmxMineActivity) mine).getLoading()); // the list loaded has been shown
        waitForTexts(mine, "示例家电维修");
    }

    @Test
    public void aRegionPickedOnTheLocalPostFormGoesWithThePost() throws Exception {
        run.login("demo", "demo123");
        LocalPublishActivity form = (LocalPublishActivity) openLink("id=aljtc&act=post&typeid=1&sid=11");
        waitFor(() -> form.cityData != null);
        click(form.binding.regionRow);
        DatingJobsTest.pick("示例省");
        DatingJobsTest.waitForDialog("全境 · 示例省"); // the province's rows: the whole province, then its cities
        // The row that reads 全境 · 示例省 and the city rows share one parent list. The loop steps
        // forward from the whole-province row to the first row whose texts include 示例市.
        View wholeProvince = (View) SiteRun.find(DatingJobsTest.dialogView(), "全境 · 示例省").getParent();
        ViewGroup rows = (ViewGroup) wholeProvince.getParent();
        int at = rows.indexOfChild(wholeProvince);
        while (!texts(rows.getChildAt(at)).contains("示例市")) at++;
        click(rows.getChildAt(at));
        DatingJobsTest.pick("东城区"); // the picker answers one place: the district, under its own id
        waitForTexts(form, "东城区");
        form.binding.titleInput.setText("东城区两室出租");
        form.binding.bodyInput.setText("近地铁，拎包入住。");
        form.binding.inputTel.setText("13812345678");
        click(form.binding.agreeCheck);
        click(form.binding.btnSubmit);
        follow(form);
        Map<String, String> sent = run.last("localpost");
        // The district picked goes out as city 3, the same id the phone book filter sends as
        // subsubrid, and town stays 0.
        assertEquals("3", sent.get("city"));
        assertEquals("0", sent.get("town"));
    }
}
