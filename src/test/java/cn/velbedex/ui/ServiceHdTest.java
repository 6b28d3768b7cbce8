/*
 * Drives the event screens end to end under Robolectric on a tall 400×1600dp screen. Each test
 * logs a seeded member into the SiteRun instance, opens screens by link or by taps, and follows
 * the activities they start. Assertions check both what is on screen and the parameters of the
 * latest request of a kind, read back through run.last. Static helpers open the common screens
 * (the edit form, the free ticket's form, the event page through 广场) and walk view or fragment
 * trees. Tests that sign up first rely on that order because later steps read the orders it
 * creates.
 */
package cn.velbedex.ui;

import static cn.velbedex.ui.ServiceDjTest.dialog;
import static cn.velbedex.ui.SiteRun.openLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.ActivityListFragment;
import app.ui.CardItem3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Events (活动): the list, an event's page, sign-up with tickets, the e-ticket, the user's own events, the organiser's form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ServiceHdTest {
    private final SiteRun run = new SiteRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void listShowsTheEventsAndSwitchesStatus() throws Exception {
        // The bare aljthd link resolves to the list screen, and its first load asks for every
        // status.
        Activity list = openLink("https://x.example/plugin.php?id=aljthd");
        assertEquals(HdActivity.class, list.getClass());
        SiteRun.waitForTexts(list, "周末徒步", "亲子读书会");
        assertEquals("all", run.last("hdlist").get("status"));
        SiteRun.click(list, "已结束");
        // Tapping 已结束 issues a new hdlist request with status "end"; the seeded events all drop
        // out, so the list shows its empty text.
        SiteRun.waitForTexts(list, "还没有已结束的活动");
        assertEquals("end", run.last("hdlist").get("status"));
    }

    @Test
    public void plazaTabListsTheEventsAndFiltersByCategory() throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "广场");
        SiteRun.click(main, "活动");
        // The plaza nests its tabs, so the list fragment is searched for through child fragment
        // managers, not only the activity's own.
        ActivityListFragment events = find(main.getSupportFragmentManager(), ActivityListFragment.class);
        // Waits for the exact titles in this order, not just their presence.
        SiteRun.waitFor(() -> titles(events).equals(Arrays.asList("周末徒步", "亲子读书会")));
        View cats = main.findViewById(cn.velbedex.R.id.hdCatBox); // the chips, which may show after the rows' own 户外 tags
        SiteRun.waitFor(() -> SiteRun.find(cats, "户外") != null);
        SiteRun.click(SiteRun.find(cats, "户外"));
        SiteRun.waitFor(() -> titles(events).equals(Arrays.asList("周末徒步")));
        // Tapping the 户外 chip narrows the list to 周末徒步 and sends that category's id in cat_id.
        assertEquals("2", run.last("hdlist").get("cat_id"));
    }

    /**
     * Depth-first search: each fragment is tested before its children, and the first match wins.
     * Returns null when no fragment of the type exists at any depth.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static List<String> titles(ActivityListFragment f) {
        List<String> out = new ArrayList<>();
        // Iterates over a copy of getItems(), so a reload replacing the items mid-loop leaves this
        // read alone. Rows that are not CardItem3 add no title.
        for (Object o : new ArrayList<>(f.getItems())) if (o instanceof CardItem3) out.add(((CardItem3) o).card.title);
        return out;
    }

    @Test
    public void theEventPageOpensTheSignUpForTheTicketTapped() throws Exception {
        run.login("demo", "demo123");
        Activity detail = openLink("https://x.example/plugin.php?id=aljthd&act=view&lid=2");
        assertEquals(HdDetailActivity.class, detail.getClass());
        SiteRun.waitForTexts(detail, "周末徒步", "成人票", "儿童票", "户外"); // its category by name
        // isShown() is false when the store box or any of its ancestors is hidden.
        assertFalse(detail.findViewById(cn.velbedex.R.id.hdStoreBox).isShown()); // an event without a store shows none
        // A positive height shows the 儿童票 row was laid out inside the tall screen, so the tap
        // below lands on a real row.
        assertTrue(SiteRun.find(detail.getWindow().getDecorView(), "儿童票").getHeight() > 0);
        SiteRun.click(detail, "儿童票");
        Activity bm = SiteRun.follow(detail);
        assertEquals(HdBmActivity.class, bm.getClass());
        // The tapped ticket's id travels to the sign-up form as tt_id; getIntExtra returns 0 if
        // the extra is missing, which the check would catch.
        assertEquals(3, bm.getIntent().getIntExtra("tt_id", 0));
        SiteRun.waitForTexts(bm, "已选 儿童票");
    }

    @Test
    public void aPaidSignUpCreatesTheOrderAndAsksForPayment() throws Exception {
        run.login("demo", "demo123");
        Activity detail = openLink("https://x.example/plugin.php?id=aljthd&act=view&lid=2");
        SiteRun.click(detail, "成人票");
        Activity bm = SiteRun.follow(detail);
        SiteRun.waitForTexts(bm, "已选 成人票", "成人票 ￥20");
        // One tap on ＋ raises the count from 1 to 2, matching the "2" shown and the num sent.
        SiteRun.click(bm, "＋");
        SiteRun.waitForTexts(bm, "2");
        SiteRun.click(bm, "提交报名");
        // The dialog asking for payment appears only after hdenroll has answered, so
        // run.last("hdenroll") is read after it.
        SiteRun.waitFor(() -> SiteRun.texts(dialog().getWindow().getDecorView()).contains("报名需支付"));
        Map<String, String> sent = run.last("hdenroll");
        assertEquals("2", sent.get("id"));
        assertEquals("2", sent.get("ticket_id"));
        assertEquals("2", sent.get("num"));
    }

    @Test
    public void aFreeSignUpOpensItsETicket() throws Exception {
        run.login("alice", "alice123");
        Activity ticket = signUpFree();
        assertEquals(HdTicketActivity.class, ticket.getClass());
        // The e-ticket screen receives the order id as oid. It is compared as a string with the
        // request's id parameter.
        String oid = String.valueOf(ticket.getIntent().getIntExtra("oid", 0));
        // The ticket code is built as "hd" + oid + "-1"; for oid 7 the screen must contain
        // "hd7-1".
        SiteRun.waitFor(() -> SiteRun.texts(ticket).toString().contains("hd" + oid + "-1"));
        assertEquals(oid, run.last("hdticket").get("id"));
        assertTrue(SiteRun.texts(ticket).toString().contains("亲子票"));
    }

    @Test
    public void myEventsShowTheHostStoreAndTheSignUps() throws Exception {
        run.login("demo", "demo123");
        signUpFree();

        Activity mine = openLink("https://x.example/plugin.php?id=aljthd&act=my_activity");
        assertEquals(HdMineActivity.class, mine.getClass());
        SiteRun.waitForTexts(mine, "示例面包店", "我的主办商家", "亲子读书会");
        SiteRun.click(mine, "报名");
        SiteRun.waitFor(() -> "order".equals(run.last("hdorders").get("tab")));
        SiteRun.waitForTexts(mine, "亲子读书会");
        // texts() returns a list, so contains matches whole texts only.
        assertFalse(SiteRun.texts(mine).contains("周末徒步"));
    }

    @Test
    public void myEventsCellsCountAndListTheirOwnRows() throws Exception {
        run.login("demo", "demo123");
        signUpFree();
        Activity detail = openLink("https://x.example/plugin.php?id=aljthd&act=view&lid=2");
        SiteRun.click(detail, "成人票");
        Activity bm = SiteRun.follow(detail);
        SiteRun.waitForTexts(bm, "已选 成人票");
        SiteRun.click(bm, "提交报名");
        // Declining payment leaves the adult ticket's order unpaid, which the 待付款 cell counts
        // below.
        SiteRun.click(SiteRun.find(dialog().getWindow().getDecorView(), "稍后再说")); // it stays unpaid
        Activity mine = SiteRun.follow(bm);
        SiteRun.waitForTexts(mine, "周末徒步", "亲子读书会");
        // The label's parent holds the cell's count and label; one unpaid order gives ["1",
        // "待付款"].
        assertEquals(Arrays.asList("1", "待付款"), SiteRun.texts((View) SiteRun.find(mine.getWindow().getDecorView(), "待付款").getParent()));
        SiteRun.click(mine, "待付款");
        // The 待付款 cell sends index "1". The free 亲子读书会 order is not unpaid, so it must leave the
        // list.
        SiteRun.waitFor(() -> "1".equals(run.last("hdorders").get("index")) && !SiteRun.texts(mine).contains("亲子读书会"));
        SiteRun.waitForTexts(mine, "周末徒步");
        SiteRun.click(mine, "待审核"); // demo's own 亲子读书会 is on sale, not waiting for the admin
        SiteRun.waitForTexts(mine, "还没有发布过活动");
        assertEquals("act", run.last("hdorders").get("tab"));
    }

    @Test
    public void aTabTappedWhileAnotherLoadsListsItsOwnRows() throws Exception {
        run.login("demo", "demo123");
        Activity mine = openLink("https://x.example/plugin.php?id=aljthd&act=my_activity");
        SiteRun.waitForTexts(mine, "亲子读书会");
        // Both taps happen while this thread holds run.server's monitor. The checks after the
        // block expect the later tap, 活动, to decide the list, not the empty 报名 answer.
        synchronized (run.server) { // the site answers once both tabs are tapped
            SiteRun.click(mine, "报名"); // none signed up
            SiteRun.click(mine, "活动");
        }
        SiteRun.waitForTexts(mine, "亲子读书会");
        assertFalse(SiteRun.texts(mine).contains("还没有报名记录，去活动广场看看"));
        assertFalse(SiteRun.texts(mine).contains("还没有发布过活动"));
    }

    /** Opens demo's 亲子读书会 by its link and its edit form by the page's 编辑. */
    static Activity editEvent() throws Exception {
        // lid=1 is demo's own event, so its page offers 编辑.
        Activity event = openLink("https://x.example/plugin.php?id=aljthd&act=view&lid=1");
        SiteRun.click(event, "编辑");
        return SiteRun.follow(event);
    }

    @Test
    public void theOrganiserReviewsTheSignUpsOfATicketThatNeedsIt() throws Exception {
        run.login("demo", "demo123");
        Activity form = editEvent();
        SiteRun.click(form, "亲子票");
        // The review option is ticked inside the ticket's dialog before that dialog is answered.
        SiteRun.click(SiteRun.find(dialog().getWindow().getDecorView(), "报名后需主办方审核"));
        ServiceDjTest.answer();
        SiteRun.click(form, "+ 添加填写项");
        // Each 添加填写项 adds one field the member must fill; signUp later fills them in this order,
        // name then phone.
        ServiceDjTest.answer("姓名");
        SiteRun.click(form, "+ 添加填写项");
        ServiceDjTest.answer("电话");
        SiteRun.click(form, "发布活动");
        SiteRun.follow(form);
        // Each signUp switches the logged-in member, so demo logs in again afterwards.
        signUp("alice", "alice123", "爱丽丝", "13100000002");
        signUp("admin", "admin123", "管理员", "13100000003");

        run.login("demo", "demo123");
        Activity mine = openLink("https://x.example/plugin.php?id=aljthd&act=my_activity");
        SiteRun.click(mine, "报名管理");
        Activity bms = SiteRun.follow(mine);
        // The sign-up list waits for both members' names and the fields they filled.
        SiteRun.waitForTexts(bms, "alice", "admin", "待审核", "爱丽丝", "管理员", "13100000002", "13100000003");
        // The event's own list (my events' reload on resume may come after it).
        assertTrue(run.server.received("hdorders").stream().anyMatch(p -> "1".equals(p.get("list_id"))));
        // The first 通过 belongs to the top row, admin's; 拒绝 then applies to alice, as the order
        // checks below confirm.
        SiteRun.click(bms, "通过");
        SiteRun.waitForTexts(bms, "已通过");
        SiteRun.click(bms, "拒绝");
        ServiceDjTest.answer("名额已满");
        SiteRun.waitForTexts(bms, "已通过", "已拒绝", "已拒绝 名额已满");
        // With both sign-ups decided, no text equals 通过 exactly; 已通过 does not count as a match.
        assertFalse(SiteRun.texts(bms).contains("通过"));
        View root = bms.getWindow().getDecorView();
        // admin signed up after alice and is listed above her.
        assertEquals(Arrays.asList("admin", "alice"), shown(root, cn.velbedex.R.id.hdBName));
        assertEquals(Arrays.asList("已通过", "已拒绝"), shown(root, cn.velbedex.R.id.hdBState));
        assertEquals(Arrays.asList("已拒绝 名额已满"), shown(root, cn.velbedex.R.id.hdBReason));
    }

    /** The texts of the shown views with the id, in the screen's order. */
    static List<String> shown(View view, int id) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing inside it is collected. Any view
        // carrying the id must be a TextView or the cast fails.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view.getId() == id) out.add(((android.widget.TextView) view).getText().toString());
        // Pre-order traversal: a view's own text comes before its children's, in child-index
        // order.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shown(((ViewGroup) view).getChildAt(i), id));
        return out;
    }

    /** The sign-up form of 亲子读书会's free 亲子票, tapped on the event's page. */
    static Activity freeTicketForm() throws Exception {
        Activity event = openLink("https://x.example/plugin.php?id=aljthd&act=view&lid=1");
        SiteRun.click(event, "亲子票");
        Activity bm = SiteRun.follow(event);
        // The form names the tapped ticket as 已选 plus its name, which tells the screen has loaded.
        SiteRun.waitForTexts(bm, "已选 亲子票");
        return bm;
    }

    /** The free 亲子票's sign-up submitted; the screen it opens next (its e-ticket). */
    static Activity signUpFree() throws Exception {
        Activity bm = freeTicketForm();
        SiteRun.click(bm, "提交报名");
        return SiteRun.follow(bm);
    }

    /** The member signs up for 亲子读书会's 亲子票 with the name and phone asked; it waits for the organiser. */
    private void signUp(String user, String password, String name, String phone) throws Exception {
        run.login(user, password);
        Activity bm = freeTicketForm();
        // The form's inputs are read again for each field, in the order the organiser added them
        // (name, then phone).
        ServiceDjTest.inputs(bm.getWindow().getDecorView()).get(0).setText(name);
        ServiceDjTest.inputs(bm.getWindow().getDecorView()).get(1).setText(phone);
        SiteRun.click(bm, "提交报名");
        // A ticket under review answers with this toast rather than opening the e-ticket.
        SiteRun.waitFor(() -> "报名已提交，等待主办方审核".equals(SiteRun.toast()));
        SiteRun.follow(bm); // the member's 我的报名, which the sign-up opens
    }

    @Test
    public void theOrganiserEditsAnEventAndItsPageShowsTheChange() throws Exception {
        run.login("demo", "demo123");
        signUpFree();
        Activity form = editEvent();
        assertEquals(HdFormActivity.class, form.getClass());
        // The form is checked in two waits; its store, category and status load apart from its
        // title, place and tickets.
        SiteRun.waitForTexts(form, "亲子读书会", "社区图书室", "亲子票");
        SiteRun.waitForTexts(form, "示例面包店", "亲子", "已上架");
        EditText title = ServiceDjTest.inputs(form.getWindow().getDecorView()).get(0);
        title.setText("亲子绘本读书会");
        SiteRun.click(form, "发布活动");
        Activity page = SiteRun.follow(form);
        assertEquals(HdDetailActivity.class, page.getClass());
        // 已报 1 counts the signUpFree order placed at the test's start. It survived the save.
        SiteRun.waitForTexts(page, "亲子绘本读书会", "亲子票", "已报 1 · 每次 1-4 张"); // the ticket kept its sign-up
        Map<String, String> sent = run.last("hdsave");
        assertEquals("1", sent.get("lid"));
        assertEquals("1", sent.get("store_id"));
        assertEquals("社区图书室", sent.get("address"));
        // Besides the edited title, the save sends the unchanged place, store and status the form
        // loaded.
        assertEquals("2", sent.get("status"));

        Activity list = openLink("https://x.example/plugin.php?id=aljthd");
        SiteRun.waitForTexts(list, "亲子绘本读书会");
        SiteRun.click(list, "已结束");
        // The renamed event is not ended, so it leaves the 已结束 list and returns under 报名中, which
        // sends status "live".
        SiteRun.waitFor(() -> !SiteRun.texts(list).contains("亲子绘本读书会"));
        SiteRun.click(list, "报名中");
        SiteRun.waitForTexts(list, "亲子绘本读书会");
        assertEquals("live", run.last("hdlist").get("status"));
    }

    @Test
    public void theAdminPassesAnEventThatWaitsForItsAudit() throws Exception {
        run.login("demo", "demo123");
        Activity form = editEvent();
        SiteRun.waitForTexts(form, "已上架");
        SiteRun.click(form, "已上架");
        // Switching from 已上架 to 待审核 holds the event back for the admin.
        ServiceDjTest.pick("待审核");
        SiteRun.click(form, "发布活动");
        SiteRun.follow(form);
        Activity mine = openLink("https://x.example/plugin.php?id=aljthd&act=my_activity");
        SiteRun.waitForTexts(mine, "报名中", "待审核");
        // Once under review the event no longer counts as 报名中, so that cell reads ["0", "报名中"].
        assertEquals(Arrays.asList("0", "报名中"), SiteRun.texts((View) SiteRun.find(mine.getWindow().getDecorView(), "报名中").getParent()));
        SiteRun.click(mine, "待审核");
        View root = mine.getWindow().getDecorView();
        // The 待审核 tab lists demo's event under review; its hdArea label is the only one shown.
        SiteRun.waitFor(() -> shown(root, cn.velbedex.R.id.hdArea).equals(Arrays.asList("待审核")));

        run.login("admin", "admin123");
        Activity page = openLink("https://x.example/plugin.php?id=aljthd&act=view&lid=1");
        SiteRun.waitForTexts(page, "亲子读书会");
        // The audit is reached through the page's more menu, then the 通过审核 choice in the dialog it
        // opens.
        SiteRun.click(page.findViewById(cn.velbedex.R.id.btn_more));
        CircleJobsTest.pickMenu("审核活动");
        ServiceDjTest.tapIn(dialog(), "通过审核");
        SiteRun.waitFor(() -> "已通过审核".equals(SiteRun.toast()));
        SiteRun.waitForTexts(openLink("https://x.example/plugin.php?id=aljthd"), "亲子读书会");
    }

    @Test
    public void aNewEventIsPublishedAndTakesASignUp() throws Exception {
        run.login("demo", "demo123");
        HdFormActivity form = (HdFormActivity) openLink("https://x.example/plugin.php?id=aljthd&act=post");
        SiteRun.waitForTexts(form, "示例面包店", "请选择活动分类");
        SiteRun.click(form, "请选择活动分类");
        ServiceDjTest.pick("户外");
        SiteRun.waitForTexts(form, "户外");
        SiteRun.click(form, "活动什么时候开始");
        // DatePickerDialog months start at 0, so month 5 is June, as the expected "2030-06-01
        // 19:00" shows.
        pickTime(2030, 5, 1, 19, 0);
        SiteRun.click(form, "活动什么时候结束");
        pickTime(2030, 5, 1, 21, 0);
        SiteRun.waitForTexts(form, "2030-06-01 19:00", "2030-06-01 21:00");
        List<EditText> fields = ServiceDjTest.inputs(form.getWindow().getDecorView());
        fields.get(0).setText("露天电影夜");
        fields.get(1).setText("社区广场");
        fields.get(2).setText("播放经典老电影，自带小板凳。");
        Uri photo = Uri.parse("content://picker.example/photo/7");
        // Registers the PNG bytes under the content URI, so the form can read the picked photo
        // through the ContentResolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png()));
        SiteRun.click(form, "+");
        Intent picker = shadowOf(form).getNextStartedActivity();
        // Stands in for the system picker: the intent the form started receives RESULT_OK with the
        // photo's URI.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked photo lands in coverImages asynchronously, hence the wait.
        SiteRun.waitFor(() -> form.coverImages.size() == 1);
        SiteRun.click(form, "+ 添加票种");
        ServiceDjTest.answer("观影票", "0"); // no stock given: no limit
        SiteRun.click(form, "+ 添加票种");
        ServiceDjTest.answer("包厢票", "30");
        SiteRun.click(form, "发布活动");

        Activity page = SiteRun.follow(form);
        assertEquals(HdDetailActivity.class, page.getClass());
        SiteRun.waitForTexts(page, "露天电影夜", "观影票");
        SiteRun.click(page, "观影票");
        Activity bm = SiteRun.follow(page);
        SiteRun.waitForTexts(bm, "已选 观影票");
        SiteRun.click(bm, "提交报名");
        assertEquals(HdTicketActivity.class, SiteRun.follow(bm).getClass());
        // The category picked as 户外 is sent as cat "2", the same id the list's 户外 chip sent.
        assertEquals("2", run.last("hdsave").get("cat"));
        // The sign-up goes to the new event, whose id the page received as lid.
        assertEquals(String.valueOf(page.getIntent().getIntExtra("lid", 0)), run.last("hdenroll").get("id"));
        Activity list = openLink("https://x.example/plugin.php?id=aljthd");
        // Its card shows its cheapest ticket's price, as the seed's cards do.
        SiteRun.waitFor(() -> shown(list.getWindow().getDecorView(), cn.velbedex.R.id.hdPrice).equals(Arrays.asList("免费", "10", "免费")));
    }

    /** From the start: 广场, its 活动 tab, then the event's card; the event's page. */
    static Activity eventPage(String title) throws Exception {
        MainActivity main = SiteRun.open(MainActivity.class);
        SiteRun.click(main, "广场");
        SiteRun.click(main, "活动");
        SiteRun.click(main, title);
        return SiteRun.follow(main);
    }

    static boolean showsText(Activity a, String part) {
        // Matches substrings, unlike texts().contains, so "剩余 3 份" is found inside a longer label.
        return SiteRun.texts(a).stream().anyMatch(t -> t.contains(part));
    }

    @Test
    public void aLimitedTicketTakesSignUpsUntilItsPlacesAreGone() throws Exception {
        run.login("demo", "demo123");
        Activity page = eventPage("亲子读书会");
        SiteRun.click(page, "编辑");
        Activity form = SiteRun.follow(page);
        SiteRun.click(form, "亲子票");
        // The ticket dialog's fourth input is its stock. Three places are set here.
        ServiceDjTest.inputs(dialog().getWindow().getDecorView()).get(3).setText("3"); // 库存: 3 places
        ServiceDjTest.answer();
        SiteRun.click(form, "+ 添加票种");
        ServiceDjTest.answer("成人票", "30");
        SiteRun.click(form, "发布活动");
        Activity saved = SiteRun.follow(form);
        SiteRun.waitForTexts(saved, "亲子票", "成人票");
        List<String> rows = SiteRun.texts(saved.findViewById(cn.velbedex.R.id.hdTicketBox));
        // The page keeps the form's ticket order: 亲子票 first, then the new 成人票.
        assertTrue(rows.indexOf("亲子票") < rows.indexOf("成人票")); // the form's order

        run.login("alice", "alice123");
        Activity alicePage = eventPage("亲子读书会");
        // 免费报名 opens the first ticket, 亲子票, because its price is free.
        SiteRun.click(alicePage, "免费报名"); // the first ticket's price
        Activity bm = SiteRun.follow(alicePage);
        SiteRun.waitFor(() -> showsText(bm, "剩余 3 份"));
        SiteRun.click(bm, "提交报名");
        SiteRun.follow(bm);

        run.login("admin", "admin123");
        Activity adminPage = eventPage("亲子读书会");
        SiteRun.click(adminPage, "亲子票");
        Activity more = SiteRun.follow(adminPage);
        // alice took one of the 3 places, so 2 remain for admin.
        SiteRun.waitFor(() -> showsText(more, "剩余 2 份"));
        SiteRun.click(more, "＋");
        SiteRun.click(more, "＋");
        // The first ＋ raises the count to 2. The second would need 3, more than remain, so the
        // count stays at 2 and the toast is shown.
        assertEquals("该票种仅剩 2 份", SiteRun.toast());
        SiteRun.click(more, "提交报名");
        assertEquals(HdTicketActivity.class, SiteRun.follow(more).getClass());
        assertEquals("2", run.last("hdenroll").get("num"));

        run.login("demo", "demo123");
        Activity full = eventPage("亲子读书会");
        SiteRun.click(full, "亲子票");
        // All 3 places are taken, so tapping the ticket only shows the sold-out toast and opens no
        // form.
        assertEquals("亲子票已售罄", SiteRun.toast());
        SiteRun.click(full, "编辑");
        Activity again = SiteRun.follow(full);
        SiteRun.click(again, "亲子票");
        assertEquals("3", ServiceDjTest.inputs(dialog().getWindow().getDecorView()).get(3).getText().toString()); // the total, not what is left
    }

    @Test
    public void theEventPageCountsItsSignUpsAndLeadsEachToTheirStep() throws Exception {
        run.login("alice", "alice123");
        Activity page = eventPage("亲子读书会");
        SiteRun.waitForTexts(page, "免费报名");
        SiteRun.click(page.findViewById(cn.velbedex.R.id.hdBtnFav));
        SiteRun.waitForTexts(page, "已收藏");
        SiteRun.click(page, "免费报名");
        Activity bm = SiteRun.follow(page);
        SiteRun.waitForTexts(bm, "已选 亲子票");
        SiteRun.click(bm, "提交报名");
        SiteRun.follow(bm);
        Activity again = eventPage("亲子读书会");
        SiteRun.waitForTexts(again, "已收藏", "查看电子票");
        // Items 2 to 5 of the stat row are the sign-up count and the favourite count with their
        // labels, both 1 after alice's actions.
        assertEquals(Arrays.asList("1", "报名", "1", "收藏"), SiteRun.texts(again.findViewById(cn.velbedex.R.id.hdStatRow)).subList(2, 6));
        SiteRun.click(again, "查看电子票");
        Activity ticket = SiteRun.follow(again);
        assertEquals(HdTicketActivity.class, ticket.getClass());
        // The e-ticket opens for the only order in the orders table, the one alice just placed.
        assertEquals(run.table("orders").get(0).get("oid").toString(), String.valueOf(ticket.getIntent().getIntExtra("oid", 0)));

        run.login("demo", "demo123");
        Activity own = eventPage("亲子读书会");
        SiteRun.click(own, "管理活动");
        Activity bms = SiteRun.follow(own);
        SiteRun.waitForTexts(bms, "alice");
        // The owner's 管理活动 opens the sign-up list, which requests hdorders with tab "bm".
        assertEquals("bm", run.last("hdorders").get("tab"));
    }

    /** The device's date picker, then its time picker, as a user sets them. */
    static void pickTime(int year, int month, int day, int hour, int minute) {
        // The date picker is the dialog open at this moment; confirming it opens the time picker,
        // which is awaited before use.
        DatePickerDialog date = (DatePickerDialog) ServiceDjTest.dialog();
        date.updateDate(year, month, day);
        SiteRun.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        SiteRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        SiteRun.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new 64×64 RGB image starts all black; it is encoded as PNG into memory to serve as the
        // picked photo's bytes.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
