/*
 * Routes taps from many screens through one listener: kind chooses the action, and the two stored
 * objects are cast to the types that kind expects. Most kinds open another activity with extras
 * taken from a model, and some hand the model to a callback or an adapter listener. A few do more
 * work, such as sharing a bitmap as a JPEG, showing an agreement dialog, or switching a list
 * filter and reloading. Each listener only reads its own fields and the objects they hold.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.text.StringsKt;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.DjMineActivity;
import cn.velbedex.ui.DjOrderActivity;
import cn.velbedex.ui.DjOrdersActivity;
import cn.velbedex.ui.DjSrvActivity;
import cn.velbedex.ui.GalleryActivity;
import cn.velbedex.ui.GdActivity;
import cn.velbedex.ui.GdRankActivity;
import cn.velbedex.ui.HdBmActivity;
import cn.velbedex.ui.HdDetailActivity;
import cn.velbedex.ui.JfActivity;
import cn.velbedex.ui.SpaceActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.collections.CollectionsKt;
import androidx.core.text.HtmlCompat;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function1;
import app.model.Banner;
import app.model.BoardGroup;
import app.model.CategoryTab;
import app.model.Circle;
import app.model.DiyLink;
import app.model.DjCard;
import app.model.DjMine;
import app.model.DjOrder;
import app.model.DjServiceInfo;
import app.model.JfItem;
import app.model.FeedItem;
import app.model.GdRanks;
import app.model.HdAct;
import app.model.HdBlock;
import app.model.HdBmUser;
import app.model.HdBody;
import app.model.HdCard;
import app.model.HdLink;
import app.model.HdStore;
import app.model.HdTicket;
import app.model.JyGuest;
import app.model.NavItem;
import app.model.OrderItem;
import app.model.QzPerson;
import app.model.Slide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

public final class MultiClickListener3 implements View.OnClickListener
{
	/**
	 * Values 0 to 28 have their own case; any other value falls to the JyGuest callback branch.
	 */
	public final int kind;
	
	/**
	 * Holds whatever type the chosen kind casts it to; a mismatched type throws ClassCastException
	 * on click, not at construction.
	 */
	public final Object primary;
	public final Object secondary;

	/**
	 * Puts the activity in primary, the layout read by cases such as 0 to 4, where the activity is
	 * cast from primary.
	 */
	public MultiClickListener3(BaseActivity activity, Object obj, int i) 
	{
		this.kind = i;
		this.primary = activity;
		this.secondary = obj;
	}

	/**
	 * The argument order is crossed: obj lands in secondary and obj2 in primary. This is the
	 * layout read by cases such as 5, 6 and 8 to 17, where the owner or callback sits in
	 * secondary.
	 */
	public MultiClickListener3(Object obj, int i, Object obj2) 
	{
		this.kind = i;
		this.secondary = obj;
		this.primary = obj2;
	}

	@Override
	public final void onClick(View view) {
		final Object primary = this.primary;
		final Object secondary = this.secondary;
		switch (this.kind) 
		{
			case 0:
				{
					String myTip = (String) secondary;
					DjDetailActivity activity = (DjDetailActivity) primary;
					// Only a non-blank tip opens the withdraw dialog; the refresh task passed
					// along is built on this same activity.
					if (!StringsKt.isBlank(myTip)) {
						AppUi.showWithdrawDialog(activity, activity.listingId, 0, new DjDetailRefreshTask(activity, 4));
					}
				}
				return;
			case 1:
				{
					// ✓ 活動詳情
					DjDetailActivity activity2 = (DjDetailActivity) primary;
					DjCard card = (DjCard) secondary;
					NavHelpersKt.openDjDetail(activity2, card.listingId, card.title);
				}
				return;

			case 2:
				{
					DjMine mine = (DjMine) secondary;
					DjMineActivity activity = (DjMineActivity) primary;
					String u = mine.spaceUrl;
					// A blank spaceUrl shows a toast instead of opening anything, so the tap
					// always gives feedback.
					if (!StringsKt.isBlank(u)) {
						UrlRouter.openRawUrl(activity, u, mine.username);
					} else {
						UrlRouter.showToast(activity, "暂时打不开个人主页");
					}
				}
				return;
			case 3:
				{
					DjOrder order = (DjOrder) secondary;
					DjMineActivity activity = (DjMineActivity) primary;
					String id = order.orderid;
					if (!StringsKt.isBlank(id)) {
						Intent intent = new Intent(activity, DjOrderActivity.class);
						intent.putExtra("orderid", id);
						activity.startActivity(intent);
					} else {
						UrlRouter.showToast(activity, "这条记录没有对应内容");
					}
				}
				return;

			case 4:
				{
					DjMineActivity activity = (DjMineActivity) primary;
					String to = (String) secondary;
					// Tab switching is left to the activity, which receives the tab key carried in
					// secondary.
					activity.switchTab(to);
				}
				return;
			case 5:
				{
					DjServiceInfo s = (DjServiceInfo) primary;
					DjMineActivity activity = (DjMineActivity) secondary;
					String title = s.name;
					final Intent intent = new Intent(activity, DjSrvActivity.class);
					intent.putExtra("lid", s.lid);
					intent.putExtra("title", title);
					activity.startActivity(intent);
				}
				return;
				
			case 6:
				{
					DjOrderActivity activity = (DjOrderActivity) secondary;
					// ✓ 跳转 活動详情
					OrderItem order = (OrderItem) primary;
					int lid = order.lid;
					String title = order.title;
					final Intent intent = new Intent(activity, DjDetailActivity.class);
					intent.putExtra("lid", lid);
					intent.putExtra("title", title);
					activity.startActivity(intent);
				}
				return;
				
			case 7:
				{
					CategoryTab t = (CategoryTab) secondary;
					DjOrdersActivity acty = (DjOrdersActivity) primary;
					// 切换筛选项后从第一页重新加载
					String current = acty.selectedType;
					// Tapping the tab that is already selected is ignored, and because
					// Objects.equals treats two nulls as equal, a null value on a null selection
					// does not reload either. A changed value clears the list before requesting
					// page 1, so old rows are not mixed with the new filter.
					if (!Objects.equals(t.value, current)) {
						acty.selectedType = t.value;
						acty.resetList();
						acty.loadPage(1);
					}
				}
				return;

			case 8:
				{
					final DjSrvActivity acty = (DjSrvActivity)secondary;
					DjCard card = (DjCard) primary;
					// ✓ 跳转 DjDetailActivity
					String title = card.title;
					final Intent intent = new Intent(acty, DjDetailActivity.class);
					intent.putExtra("lid", card.listingId);
					intent.putExtra("title", title);
					acty.startActivity(intent);
				}
				return;

			case 9:
				{
					PostAdapter adapter = (PostAdapter) secondary;
					// The adapter's own tag handler decides what a tag tap does.
					adapter.onTagClick.invoke((Banner) primary);
				}
				return;
				
			// ✓ 浮动菜单
			case 10:
				{
					FloatingMenu menu = (FloatingMenu) secondary;
					menu.handleItemClick((NavItem) primary);
				}
				return;

			// ✓ 圈子首页
			case 11:
				{
					FollowListFragment fragment = (FollowListFragment) secondary;
					Circle circle = (Circle) primary;
					Navigator.openQzCircle(fragment.requireContext(), circle.id, "");
				}
				return;
				
			case 12:
				{
					FollowListFragment fragment2 = (FollowListFragment) secondary;
					QzPerson person = (QzPerson) primary;
					NavHelper.openQzAuthor(fragment2.requireContext(), person.uid);
				}
				return;

			case 13:
				{
					GdActivity activity = (GdActivity) secondary;
					// ✓ 分享图片
					try {
						// Writes into a share folder under the cache dir, created on first use;
						// the millisecond timestamp in gd_<millis>.jpg gives each share its own
						// file.
						File imageDir = new File(activity.getCacheDir(), "share");
						if (!imageDir.exists()) {
							imageDir.mkdirs();
						}
						File jpgFile = new File(imageDir, "gd_" + System.currentTimeMillis() + ".jpg");
						FileOutputStream fos = new FileOutputStream(jpgFile);
						// If compress fails, the stream is closed with the error attached and the
						// error is rethrown, so an Exception ends in the outer catch and its
						// share-failed toast.
						try {
							((Bitmap) primary).compress(Bitmap.CompressFormat.JPEG, 92, fos);
						} catch (Throwable t) {
							ViewUtils.closeSafely(fos, t);
							throw t;
						}
						ViewUtils.closeSafely(fos, null);
						// The file is exposed through the package's .fileprovider authority, so
						// the receiving app reads it through a content Uri rather than a file
						// path.
						Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", jpgFile);
						Intent shareIntent = new Intent("android.intent.action.SEND");
						shareIntent.setType("image/jpeg");
						shareIntent.putExtra("android.intent.extra.STREAM", uri);
						shareIntent.addFlags(1);
						activity.startActivity(Intent.createChooser(shareIntent, "分享名片"));
						return;
					} catch (Exception e) {
						UrlRouter.showToast(activity, "分享失败");
					}
				}
				return;
			case 14:
				{
					GdRankActivity activity = (GdRankActivity) secondary;
					GdRanks ranks = (GdRanks) primary;
					// Newlines become <br/> before HTML parsing, because fromHtml treats raw
					// newlines as spaces; for example, "A\nB" becomes "A<br/>B".
					String html = StringsKt.replace(ranks.agree.text, "\n", "<br/>", false);
					TextView textView = new TextView(activity);
					textView.setPadding(activity.dp(16), activity.dp(12), activity.dp(16), activity.dp(12));
					textView.setText(HtmlCompat.fromHtml(html, 0));
					textView.setTextIsSelectable(true);
					// The ScrollView keeps a long agreement readable inside the dialog, and the
					// selectable text can be copied.
					ScrollView scrollView = new ScrollView(activity);
					scrollView.addView(textView);
					MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
					String title = ranks.agree.title;
					dialogBuilder.setTitle(title);
					dialogBuilder.setView(scrollView);
					// Both buttons use the same dialog listener class on this activity, told apart
					// by kinds 2 and 3.
					dialogBuilder.setNegativeButton("不同意", new GdRankDialogListener(activity, 2));
					dialogBuilder.setPositiveButton("我已阅读并同意此协议", new GdRankDialogListener(activity, 3));
					dialogBuilder.show();
				}
				return;

			// ✓ 论坛栏目
			case 15:
				{
					ForumListAdapter adapter = (ForumListAdapter) secondary;
					BoardGroup g = (BoardGroup)primary;
					((Function1) adapter.primaryListener).invoke(g);
				}
				return;

			// ✓ 论坛帖子
			case 16:
				{
					ForumListAdapter adapter = (ForumListAdapter) secondary;
					FeedItem item = (FeedItem)primary;
					((Function1) adapter.secondaryListener).invoke(item);
				}
				return;

			// ✓ 活動詳情-相册
			case 17:
				{
					HdDetailActivity activity = (HdDetailActivity) secondary;
					HdBlock blk = (HdBlock) primary;
					// listOfNotNull yields an empty list when the block has no picture, so the
					// gallery opens only with that single picture at index 0.
					List<String> pics = CollectionsKt.listOfNotNull(blk.pic);
					if (!pics.isEmpty()) {
						Intent intent = new Intent(activity, GalleryActivity.class);
						intent.putExtra("urls", (String[]) pics.toArray(new String[0]));
						intent.putExtra("index", 0);
						activity.startActivity(intent);
					}
				}
				return;

			case 18:
				{
					HdTicket t = (HdTicket) secondary;
					HdDetailActivity activity = (HdDetailActivity) primary;
					int stock = t.stock;
					// A stock of 0 or less skips the sold-out check. For example, stock 50 with
					// sold 50 shows the toast, while stock 0 with sold 10 still opens the booking
					// form.
					if (stock > 0 && t.sold >= stock) {
						UrlRouter.showToast(activity, t.name + "已售罄");
						return;
					}

					// ✓ 跳转 订票 表单
					int activityId = activity.activityId;
					// The booking form gets the activity id as lid and the ticket's id as tt_id.
					final Intent intent = new Intent(activity, HdBmActivity.class).putExtra("lid", activityId);
					intent.putExtra("tt_id", t.id);
					activity.startActivity(intent);
				}
				return;
				
			case 19:
				{
					HdDetailActivity activity2 = (HdDetailActivity) secondary;
					HdCard card = (HdCard) primary;
					NavHelpersKt.openHdDetail(activity2, card.lid, card.title);
				}
				return;

			case 20:
				{
					final HdDetailActivity activity = (HdDetailActivity) secondary;
					HdBmUser u = (HdBmUser) primary;
					activity.startActivity(new Intent(activity, SpaceActivity.class).putExtra("uid", u.uid));
				}
				return;
				
			// ✓ 活動视频
			case 21:
				{
					final HdDetailActivity activity = (HdDetailActivity) secondary;
					HdBody body = (HdBody) primary;
					String u = body.video;
					if (!StringsKt.isBlank(u)) {
						Intent intent = new Intent(activity, WebActivity.class);
						intent.putExtra("url", u);
						intent.putExtra("title", "活动视频");
						activity.startActivity(intent);
					}
				}
				return;

			case 22:
				{
					HdStore s = (HdStore) secondary;
					HdDetailActivity activity2 = (HdDetailActivity) primary;
					if (!StringsKt.isBlank(s.url)) {
						UrlRouter.openRawUrl(activity2, s.url, s.name);
					}
				}
				return;
			case 23:
				{
					Function1 onOpen = (Function1) secondary;
					HdLink l = (HdLink) primary;
					onOpen.invoke(l);
				}
				return;
			case 24:
				{
					Function1 onPick = (Function1) secondary;
					HdAct act = (HdAct) primary;
					onPick.invoke(act);
				}
				return;

			case 25:
				{
					final HomeFragment fragment = (HomeFragment) secondary;
					AppUi.handleMenuItemClick(fragment.requireActivity(), (NavItem) primary, null, 12);
				}
				return;
			// ✓ 幻灯片
			case 26:
				{
					Function1 onClick = (Function1) secondary;
					Slide s = (Slide) primary;
					onClick.invoke(s);
				}
				return;

			case 27:
				{
					JfItem g = (JfItem) primary;
					JfActivity activity = (JfActivity) secondary;
					DiyLink link = g.link;
					// When link.isBlank() returns true, the delisted toast is shown instead of
					// opening the link.
					if (link.isBlank()) {
						UrlRouter.showToast(activity, "这件商品已下架");
					} else {
						NavHelper.openRouteLink(activity, link, g.title);
					}
				}
				return;
			case 28:
				{
					FeedAdapter2 adapter = (FeedAdapter2) secondary;
					ContentBase row = (ContentBase) primary;
					Function1 action = (Function1) adapter.action;
					// If no action is set, the click does nothing. The row must be a KeyedText,
					// or the cast throws.
					if (action != null) {
						action.invoke(((KeyedText) row).key);
					}
				}
				return;
			// Reached for every kind outside 0 to 28; it expects a callback in secondary and a
			// JyGuest in primary.
			default:
				{
					Function1 on = (Function1) secondary;
					JyGuest g = (JyGuest) primary;
					on.invoke(g);
				}
				return;
		}
	}
}
