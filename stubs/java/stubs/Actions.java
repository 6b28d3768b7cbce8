package stubs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.SiteServer.obj;

/**
 * The action table of the site stand-in (SiteServer): one handler per action that
 * app.api.ApiClient sends (stubs/protocol.md), each reading and writing the stand-in's
 * in-memory store and answering in the shape that ApiClient's parsers read.
 */
final class Actions {
    private final SiteServer s;

    private Actions(SiteServer s) {
        this.s = s;
    }

    static void register(SiteServer s) {
        new Actions(s).all();
    }

    private void on(String action, SiteServer.Handler h) {
        s.actions.put(action, h);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String ago(Object dateline) {
        long d = now() - num(dateline);
        if (d < 60) return "刚刚";
        if (d < 3600) return d / 60 + "分钟前";
        if (d < 86400) return d / 3600 + "小时前";
        return d / 86400 + "天前";
    }

    // ---- views: store rows in the shapes the app binds (model field names, see protocol.md) ----

    Map<String, Object> author(Object uid) {
        List<Map<String, Object>> u = s.where("users", "uid", num(uid));
        Map<String, Object> row = u.isEmpty() ? obj("username", "游客", "avatar", "/img/avatar0.png") : u.get(0);
        return obj("uid", num(uid), "username", row.get("username"), "name", row.get("username"),
                "avatar", row.get("avatar"), "groupname", row.getOrDefault("groupname", ""), "level", 1);
    }

    Map<String, Object> user(Map<String, Object> u) {
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.remove("password");
        out.remove("paypass");
        out.put("name", u.get("username"));
        out.put("groupName", u.get("groupname"));
        out.put("threadCount", s.where("threads", "uid", u.get("uid")).size());
        out.put("favCount", s.where("favorites", "uid", u.get("uid")).size());
        out.put("signed", signedToday(num(u.get("uid"))));
        return out;
    }

    /** A thread as a list item (FeedItem / ForumThread field names). */
    Map<String, Object> thread(Map<String, Object> t, long viewer) {
        Map<String, Object> out = new LinkedHashMap<>(t);
        List<?> pics = t.get("pics") instanceof List ? (List<?>) t.get("pics") : new ArrayList<>();
        String msg = String.valueOf(t.getOrDefault("message", ""));
        List<Map<String, Object>> board = s.where("boards", "fid", t.get("fid"));
        String ref = String.valueOf(t.get("tid"));
        out.put("id", t.get("tid"));
        out.put("kind", "thread");
        out.put("title", t.get("subject"));
        out.put("summary", msg.length() > 60 ? msg.substring(0, 60) : msg);
        out.put("board", board.isEmpty() ? "" : board.get(0).get("name"));
        out.put("author", author(t.get("uid")));
        out.put("authorUid", t.get("uid"));
        out.put("time", t.get("dateline"));
        out.put("timeAgo", ago(t.get("dateline")));
        out.put("time_ago", out.get("timeAgo"));
        out.put("lastAgo", ago(t.getOrDefault("lastpost", t.get("dateline"))));
        out.put("picNum", pics.size());
        out.put("cover", pics.isEmpty() ? "" : pics.get(0));
        out.put("replies", s.where("posts", "tid", t.get("tid")).size());
        out.put("heats", num(out.get("replies")) * 10 + num(t.get("views"))); // its heat: replies weigh ten views
        out.put("top", num(t.get("top")) > 0);
        out.put("closed", num(t.get("closed")) > 0);
        out.put("favorited", s.marked("favorites", viewer, "thread", ref));
        out.put("favCount", s.where("favorites", "kind", "thread", "ref", ref).size());
        out.put("liked", s.marked("likes", viewer, "thread", ref));
        out.put("url", "/forum.php?mod=viewthread&tid=" + ref);
        return out;
    }

    List<Object> threads(List<Map<String, Object>> rows, long viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : rows) out.add(thread(t, viewer));
        return out;
    }

    /** A board (Board field names). */
    Map<String, Object> board(Map<String, Object> b, long viewer) {
        Map<String, Object> out = new LinkedHashMap<>(b);
        List<Map<String, Object>> ts = s.where("threads", "fid", b.get("fid"));
        long today = 0;
        int posts = ts.size();
        for (Map<String, Object> t : ts) {
            if (now() - num(t.get("dateline")) < 86400) today++;
            posts += s.where("posts", "tid", t.get("tid")).size();
        }
        String ref = String.valueOf(b.get("fid"));
        out.put("id", b.get("fid"));
        out.put("boardId", b.get("fid"));
        out.put("kind", "forum");
        out.put("threads", ts.size());
        out.put("posts", posts);
        out.put("todayposts", today);
        out.put("favtimes", s.where("favorites", "kind", "forum", "ref", ref).size());
        out.put("membernum", out.get("favtimes"));
        out.put("followed", s.marked("favorites", viewer, "forum", ref));
        return out;
    }

    List<Object> boards(List<Map<String, Object>> rows, long viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : rows) out.add(board(b, viewer));
        return out;
    }

    /** A page of rows under listKey, with the paging keys the page models use. */
    Map<String, Object> page(SiteServer.Req r, List<?> rows, String listKey) {
        Map<String, Object> p = s.page(r, rows);
        Map<String, Object> out = obj(listKey, p.get("list"), "page", p.get("page"), "total", p.get("total"),
                "hasMore", p.get("more"), "has_more", p.get("more"), "more", p.get("more"));
        return out;
    }

    /** Rows whose named text fields contain the keyword (all rows for an empty keyword). */
    static List<Map<String, Object>> matching(List<Map<String, Object>> rows, String kw, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            boolean hit = kw.isEmpty();
            for (String f : fields) hit |= String.valueOf(row.getOrDefault(f, "")).contains(kw);
            if (hit) out.add(row);
        }
        return out;
    }

    static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String key) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(num(b.get(key)), num(a.get(key))));
        return out;
    }

    boolean signedToday(long uid) {
        for (Map<String, Object> row : s.where("signs", "uid", uid)) {
            if (num(row.get("dateline")) / 86400 == now() / 86400) return true;
        }
        return false;
    }

    /** Sets (on=1), clears (on=0) or flips (on=-1 or absent) a mark; returns whether it is on. */
    boolean mark(SiteServer.Req r, String table, String kind, String ref) {
        long uid = r.login();
        boolean was = s.marked(table, uid, kind, ref);
        long on = r.num("on", -1);
        if ((on == 1 && !was) || (on == 0 && was) || on == -1) return s.toggle(table, uid, kind, ref);
        return was;
    }

    /** A signed-in user's visit to a row, kept once in "footprints". */
    void foot(SiteServer.Req r, String kind, Object ref) {
        if (r.uid != 0 && !s.marked("footprints", r.uid, kind, String.valueOf(ref))) s.toggle("footprints", r.uid, kind, String.valueOf(ref));
    }

    // ---- the table ----

    private void all() {
        core();
        forum();
        local();
        circles();
        services();
        jobs();
        brands();
        misc();
        shop();
        people();
        pages();
        localMore();
        circlesMore();
        shopMore();
        servicesMore();
        datingMore();
        square();
    }

    // ---- generic store work shared by the areas ----

    /** A copy of the seed page named like the action (site-set options), {} when none. */
    Map<String, Object> pageOf(String name) {
        return new LinkedHashMap<>(s.pages.getOrDefault(name, new LinkedHashMap<>()));
    }

    /** Checks that the signed-in user posted the row (or is an admin). */
    void own(SiteServer.Req r, Map<String, Object> row) {
        long uid = r.login();
        if (num(row.get("uid")) != uid && !"admin".equals(r.user().get("role"))) throw new SiteServer.Fail(403, "没有权限");
    }

    /**
     * Adds a row from the posted params (all but the session and signing ones), or updates the
     * user's own row when the id param names one. The required params must be non-empty.
     */
    Map<String, Object> save(SiteServer.Req r, String table, String idKey, String idParam, String... required) {
        long uid = r.login();
        for (String k : required) r.need(k);
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!List.of("a", "uid", "token", "nonce", "ts", "sign", idParam).contains(e.getKey())) fields.put(e.getKey(), e.getValue());
        }
        if (r.num(idParam, 0) > 0) {
            Map<String, Object> row = s.find(table, idKey, r.num(idParam, 0));
            own(r, row);
            row.putAll(fields);
            return row;
        }
        fields.put("uid", uid);
        return s.insert(table, idKey, fields);
    }

    Map<String, Object> remove(SiteServer.Req r, String table, String idKey, String idParam) {
        Map<String, Object> row = s.find(table, idKey, r.need(idParam));
        own(r, row);
        s.table(table).remove(row);
        return obj("msg", "已删除");
    }

    /** Rows of a table, each with the viewer's favourite mark and its poster. */
    List<Object> rows(List<Map<String, Object>> rows, String kind, String idKey, long viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> o = new LinkedHashMap<>(row);
            o.putIfAbsent("id", row.get(idKey));
            o.put("isCollect", s.marked("favorites", viewer, kind, String.valueOf(row.get(idKey))));
            o.put("collected", o.get("isCollect"));
            if (row.get("uid") != null) {
                Map<String, Object> a = author(row.get("uid"));
                o.putIfAbsent("username", a.get("username"));
                o.putIfAbsent("avatar", a.get("avatar"));
            }
            o.put("time", ago(row.get("dateline")));
            o.put("isOwner", viewer != 0 && num(row.get("uid")) == viewer);
            if (kind.equals("job") || kind.equals("resume")) o.putAll(texts(row, kind.equals("job")));
            out.add(o);
        }
        return out;
    }

    Map<String, Object> one(SiteServer.Req r, String table, String kind, String idKey, String idParam) {
        Map<String, Object> row = s.find(table, idKey, r.need(idParam));
        row.put("views", num(row.get("views")) + 1);
        @SuppressWarnings("unchecked")
        Map<String, Object> o = (Map<String, Object>) rows(List.of(row), kind, idKey, r.uid).get(0);
        return o;
    }

    /** An order of something to pay for: kept in "orders", answered with its pay url. */
    Map<String, Object> order(SiteServer.Req r, String kind, Object price, String subject) {
        long uid = r.login();
        Map<String, Object> o = s.insert("orders", "oid", obj("uid", uid, "kind", kind, "price", price,
                "subject", subject, "status", 0));
        String orderid = kind + o.get("oid");
        o.put("orderid", orderid);
        return obj("paid", false, "orderid", orderid, "orderId", orderid, "payUrl",
                s.base() + "/pay?orderid=" + orderid, "pay_url", s.base() + "/pay?orderid=" + orderid, "msg", "订单已创建，请支付");
    }

    /** The order a cashier call names, by orderid / aljorderid or in its pay page's url. */
    Map<String, Object> payOrder(SiteServer.Req r) {
        String id = r.any("aljorderid", "orderid");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&](?:alj)?orderid=([^&#]+)").matcher(r.str("url"));
        if (id.isEmpty() && m.find()) id = m.group(1);
        if (id.isEmpty()) throw new SiteServer.Fail(400, "缺少参数 orderid");
        return s.find("orders", "orderid", id);
    }

    /** Config, session, uploads, notices, search, sign-in. */
    private void core() {
        on("config", r -> {
            Map<String, Object> c = new LinkedHashMap<>(s.config);
            c.put("site", new LinkedHashMap<>(castMap(c.get("site"))));
            castMap(c.get("site")).put("url", s.base());
            // The seed's links are site-relative; the app gets them on this site.
            c.put("links", new LinkedHashMap<>(castMap(c.get("links"))));
            castMap(c.get("links")).replaceAll((k, v) -> String.valueOf(v).startsWith("/") ? s.base() + v : v);
            c.put("api", obj("base", s.endpoint(), "ver", "1"));
            c.put("uid", r.uid);
            return c;
        });
        on("modules", r -> s.config.get("modules"));
        on("login", r -> {
            String name = r.any("account", "username");
            if (name.isEmpty()) throw new SiteServer.Fail(400, "缺少参数 account");
            String password = r.need("password");
            List<Map<String, Object>> u = s.where("users", "username", name);
            if (u.isEmpty() || !password.equals(u.get(0).get("password"))) {
                throw new SiteServer.Fail(400, "用户名或密码错误");
            }
            String token = s.newToken();
            s.sessions.put(token, num(u.get(0).get("uid")));
            Map<String, Object> out = user(u.get(0));
            out.put("token", token);
            out.put("msg", "登录成功");
            return out;
        });
        on("logout", r -> {
            s.sessions.remove(r.str("token"));
            return obj("msg", "已退出");
        });
        on("upload", r -> obj("url", s.keepUpload(r.need("image")), "msg", "上传成功"));
        on("notices", r -> {
            long uid = r.login();
            List<Object> items = new ArrayList<>();
            int unread = 0;
            for (Map<String, Object> n : newest(s.where("notices", "uid", uid), "dateline")) {
                Map<String, Object> out = new LinkedHashMap<>(n);
                out.put("time", ago(n.get("dateline")));
                out.put("unread", num(n.get("read")) == 0);
                if (num(n.get("read")) == 0) unread++;
                items.add(out);
            }
            Map<String, Object> out = page(r, items, "items");
            out.putAll(obj("on", true, "badge", true, "poll", 300, "unread", unread));
            return out;
        });
        on("search", r -> {
            String kw = r.any("keyword", "kw");
            String type = r.str("type").isEmpty() ? "all" : r.str("type");
            Map<String, Object> out = obj("keyword", kw, "hotTitle", "热门搜索", "hot", s.config.getOrDefault("hot_words", new ArrayList<>()));
            List<Object> ts = threads(newest(matching(s.table("threads"), kw, "subject", "message"), "dateline"), r.uid);
            Map<String, Object> p = s.page(r, type.equals("all") || type.equals("thread") ? ts : new ArrayList<>());
            out.put("threads", p.get("list"));
            out.put("hasMore", p.get("more"));
            out.put("boards", type.equals("all") || type.equals("board") || type.equals("forum")
                    ? boards(matching(s.table("boards"), kw, "name", "description"), r.uid) : new ArrayList<>());
            List<Object> locals = new ArrayList<>(), portals = new ArrayList<>();
            for (Map<String, Object> l : matching(s.table("locals"), kw, "title", "text")) locals.add(local(l, r.uid));
            for (Map<String, Object> a : matching(s.table("articles"), kw, "title", "summary")) portals.add(article(a));
            out.put("locals", type.equals("all") || type.equals("local") ? locals : new ArrayList<>());
            out.put("portals", type.equals("all") || type.equals("portal") ? portals : new ArrayList<>());
            return out;
        });
        on("sign", r -> signState(r.uid, ""));
        on("signin", r -> {
            long uid = r.login();
            if (signedToday(uid)) throw new SiteServer.Fail(400, "今天已经签到过了");
            long credit = num(castMap(s.config.get("sign")).getOrDefault("credit_num", 5));
            s.table("signs").add(0, obj("uid", uid, "dateline", now(), "credit", credit));
            Map<String, Object> u = s.find("users", "uid", uid);
            u.put("credits", num(u.get("credits")) + credit);
            return signState(uid, "签到成功，获得 " + credit + " 积分");
        });
    }

    /** The sign-in state of a user (read by ResponseParsers.parseSignIn). */
    Map<String, Object> signState(long uid, String msg) {
        Map<String, Object> cfg = castMap(s.config.get("sign"));
        List<Map<String, Object>> mine = s.where("signs", "uid", uid);
        List<Object> month = new ArrayList<>();
        long got = 0;
        int days = 0;
        for (long day = now() / 86400; ; day--) {
            boolean found = false;
            for (Map<String, Object> row : mine) found |= num(row.get("dateline")) / 86400 == day;
            if (!found) {
                if (day == now() / 86400) continue;
                break;
            }
            days++;
        }
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        for (Map<String, Object> row : mine) {
            got += num(row.get("credit"));
            java.time.LocalDate d = java.time.LocalDate.ofEpochDay(num(row.get("dateline")) / 86400);
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) month.add((long) d.getDayOfMonth());
        }
        List<Object> rank = new ArrayList<>();
        for (Map<String, Object> row : s.table("signs")) {
            if (num(row.get("dateline")) / 86400 != now() / 86400) continue;
            Map<String, Object> a = author(row.get("uid"));
            a.put("days", 1);
            a.put("total", s.where("signs", "uid", row.get("uid")).size());
            a.put("credit", row.get("credit"));
            rank.add(a);
        }
        return obj("on", cfg.getOrDefault("on", true), "title", cfg.getOrDefault("title", "每日签到"),
                "note", cfg.getOrDefault("note", ""), "signed", signedToday(uid), "days", days, "total", mine.size(),
                "got", got, "month", month, "credit_name", "积分", "credit_num", cfg.getOrDefault("credit_num", 5),
                "credit_value", uid == 0 ? 0 : s.find("users", "uid", uid).get("credits"),
                "rank_on", cfg.getOrDefault("rank_on", true), "rank", rank, "msg", msg);
    }

    /** Boards, thread lists, thread detail, posting, replies, favourites. */
    private void forum() {
        on("forums", r -> {
            List<Object> tree = new ArrayList<>();
            for (Map<String, Object> g : s.table("groups")) {
                List<Object> bs = boards(s.where("boards", "gid", g.get("gid")), r.uid);
                tree.add(obj("fid", g.get("gid"), "name", g.get("name"), "intro", g.getOrDefault("intro", ""),
                        "boards", bs, "children", bs, "kind", "group", "boardCount", bs.size()));
            }
            List<Map<String, Object>> followed = new ArrayList<>(s.table("boards"));
            followed.removeIf(b -> !s.marked("favorites", r.uid, "forum", String.valueOf(b.get("fid"))));
            return obj("logged", r.uid != 0, "stats", obj("threads", s.table("threads").size(),
                            "posts", s.table("posts").size(), "members", s.table("users").size(), "boards", s.table("boards").size()),
                    "favorite", boards(followed, r.uid), "recommend", boards(s.table("boards"), r.uid),
                    "boards", boards(s.table("boards"), r.uid), "tree", tree, "groups", tree,
                    "hot", threads(newest(s.table("threads"), "dateline"), r.uid),
                    "hint", followed.isEmpty() ? "还没有收藏版块" : "");
        });
        on("community", s.actions.get("forums"));
        on("forum", r -> board(s.find("boards", "fid", r.need("fid")), r.uid));
        on("threads", r -> {
            // fid 0 (or none): the threads of every board.
            String fid = r.num("fid", 0) > 0 ? r.str("fid") : "";
            List<Map<String, Object>> rows = s.where("threads", "fid", fid);
            List<Object> items = threads(newest(matching(rows, r.any("keyword", "kw"), "subject"), "dateline"), r.uid);
            // A board's order row (ThreadsActivity): lastpost by the last reply's time, which reply keeps (a thread with none
            // by its own), heats by the thread's heat; dateline as newest() leaves them.
            if (r.str("order").equals("views")) mostFirst(items, "views");
            if (r.str("order").equals("heats")) mostFirst(items, "heats");
            if (r.str("order").equals("lastpost")) mostFirst(items, t -> num(t.getOrDefault("lastpost", t.get("dateline"))));
            Map<String, Object> out = page(r, items, "items");
            if (!fid.isEmpty()) out.put("forum", board(s.find("boards", "fid", fid), r.uid));
            return out;
        });
        on("thread", r -> {
            Map<String, Object> t = s.find("threads", "tid", r.need("tid"));
            t.put("views", num(t.get("views")) + 1);
            List<Object> posts = new ArrayList<>();
            posts.add(floor(r, t.get("pid"), t.get("uid"), obj("pid", t.get("pid"), "floor", 1, "floorName", "楼主", "author", author(t.get("uid")),
                    "timeAgo", ago(t.get("dateline")), "text", t.get("message"), "html", t.get("message"),
                    "images", t.getOrDefault("pics", new ArrayList<>()), "first", true, "threadAuthor", true)));
            int floor = 1;
            // Floors run in reply order (the store keeps the newest first).
            List<Map<String, Object>> replies = newest(s.where("posts", "tid", t.get("tid")), "pid");
            java.util.Collections.reverse(replies);
            for (Map<String, Object> p : replies) {
                floor++;
                if (r.str("author_only").equals("1") && !String.valueOf(t.get("uid")).equals(String.valueOf(p.get("uid")))) continue;
                posts.add(floor(r, p.get("pid"), p.get("uid"), obj("pid", p.get("pid"), "floor", floor, "floorName", floor + "楼", "author", author(p.get("uid")),
                        "timeAgo", ago(p.get("dateline")), "text", p.get("message"), "html", p.get("message"),
                        "images", p.getOrDefault("pics", new ArrayList<>()), "first", false,
                        "threadAuthor", String.valueOf(p.get("uid")).equals(String.valueOf(t.get("uid"))))));
            }
            if (r.str("reverse").equals("1")) java.util.Collections.reverse(posts.subList(1, posts.size()));
            Map<String, Object> p = s.page(r, posts);
            Map<String, Object> out = thread(t, r.uid);
            out.put("boardInfo", board(s.find("boards", "fid", t.get("fid")), r.uid));
            out.put("posts", p.get("list"));
            out.put("page", p.get("page"));
            out.put("hasMore", p.get("more"));
            out.put("canReply", r.uid != 0 && num(t.get("closed")) == 0);
            out.put("allReplies", posts.size() - 1);
            out.put("firstPid", t.get("pid"));
            out.put("showSupport", true);
            out.put("authorOnlyMode", r.str("author_only").equals("1"));
            // What the viewer may do: an admin manages every thread, the author edits and deletes his own.
            boolean admin = r.uid != 0 && "admin".equals(r.user().get("role"));
            boolean own = r.uid != 0 && String.valueOf(t.get("uid")).equals(String.valueOf(r.uid));
            out.put("perm", obj("isManager", admin, "canTop", admin, "canDigest", admin, "canRecommend", admin, "canBump", admin,
                    "canClose", admin, "canHighlight", admin, "canEdit", admin || own, "canDelete", admin || own));
            return out;
        });
        on("newthread", r -> {
            long uid = r.login();
            s.find("boards", "fid", r.need("fid"));
            Map<String, Object> t = s.insert("threads", "tid", obj("fid", num(r.str("fid")), "uid", uid,
                    "subject", r.need("subject"), "message", r.need("message"), "pics", images(r),
                    "views", 0, "digest", 0, "top", 0, "pid", nextPid()));
            return obj("tid", t.get("tid"), "id", t.get("tid"), "msg", "发布成功");
        });
        on("reply", r -> {
            long uid = r.login();
            Map<String, Object> t = s.find("threads", "tid", r.need("tid"));
            if (num(t.get("closed")) > 0) throw new SiteServer.Fail(403, "主题已关闭，不能回复");
            long pid = nextPid();
            Map<String, Object> p = s.insert("posts", "pid", obj("tid", t.get("tid"), "uid", uid,
                    "message", r.need("message"), "pics", images(r)));
            p.putAll(obj("pid", pid, "id", pid));
            t.put("lastpost", p.get("dateline"));
            // The thread's owner hears of another member's reply.
            if (num(t.get("uid")) != uid) s.insert("notices", "id", obj("uid", t.get("uid"), "kind", "forum", "type", "回复", "label", "回复", "title", "新回复",
                    "text", author(uid).get("username") + " 回复了你的帖子「" + t.get("subject") + "」", "url", "/forum.php?mod=viewthread&tid=" + t.get("tid"), "read", 0));
            return obj("pid", p.get("pid"), "id", p.get("pid"), "msg", "回复成功");
        });
        on("threadmod", r -> {
            r.login();
            Map<String, Object> t = s.find("threads", "tid", r.need("tid"));
            String act = r.need("act");
            if (!String.valueOf(t.get("uid")).equals(String.valueOf(r.uid)) && !"admin".equals(r.user().get("role"))) {
                throw new SiteServer.Fail(403, "没有权限");
            }
            if (act.equals("delete")) {
                s.table("threads").remove(t);
                return obj("msg", "已删除");
            }
            t.put(act.equals("stick") ? "top" : act.equals("close") ? "closed" : act, r.num("value", 1));
            if (act.equals("bump")) t.put("dateline", now());
            return obj("msg", "操作成功");
        });
        on("favorite", r -> {
            String kind = r.str("type").isEmpty() ? "thread" : r.str("type");
            String ref = r.need("id");
            boolean on = mark(r, "favorites", kind, ref);
            return obj("favorited", on, "count", s.where("favorites", "kind", kind, "ref", ref).size(),
                    "msg", on ? "已收藏" : "已取消收藏");
        });
        on("favorites", r -> {
            long uid = r.login();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> f : s.where("favorites", "uid", uid, "kind", "thread")) {
                List<Map<String, Object>> t = s.where("threads", "tid", f.get("ref"));
                if (!t.isEmpty()) rows.add(thread(t.get(0), uid));
            }
            return page(r, rows, "items");
        });
        on("mythreads", r -> {
            long uid = r.num("uid", 0) > 0 ? r.num("uid", 0) : r.login();
            return page(r, threads(newest(s.where("threads", "uid", uid), "dateline"), r.uid), "items");
        });
        on("records", r -> {
            // A member's page (QzAuthorActivity.setupSortTabs) orders as a circle's sort row.
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : filter(r, "qzposts", "qid", "fid", "uid", "uid")) out.add(qzpost(p, r.uid));
            sortPosts(out, r.str("order"));
            return page(r, out, "items");
        });
        on("portal", r -> list(r, filter(r, "articles", "cat", "cat_id"), this::article));
    }

    /** Replies and the threads' first posts share one run of post ids (a thread keeps its first post's as "pid"). */
    long nextPid() {
        long next = 1;
        for (Map<String, Object> p : s.table("posts")) next = Math.max(next, num(p.get("pid")) + 1);
        for (Map<String, Object> t : s.table("threads")) next = Math.max(next, num(t.get("pid")) + 1);
        return next;
    }

    /** The post of a pid: a reply, or the first post of its thread. */
    Map<String, Object> postOf(String pid) {
        List<Map<String, Object>> t = s.where("threads", "pid", pid);
        return t.isEmpty() ? s.find("posts", "pid", pid) : t.get(0);
    }

    /** The post an edit acts on: its pid's, or with no pid its thread's first post. */
    Map<String, Object> editedPost(SiteServer.Req r) {
        return r.num("pid", 0) > 0 ? postOf(r.str("pid")) : s.find("threads", "tid", r.need("tid"));
    }

    /** A floor with its supports (the likes of its pid), the viewer's own and whether he may edit it (his floor, or an admin). */
    Map<String, Object> floor(SiteServer.Req r, Object pid, Object poster, Map<String, Object> post) {
        String ref = String.valueOf(pid);
        boolean admin = r.uid != 0 && "admin".equals(r.user().get("role"));
        post.putAll(obj("support", count("likes", "kind", "post", "ref", ref), "supported", s.marked("likes", r.uid, "post", ref),
                "canEdit", admin || (r.uid != 0 && num(poster) == r.uid)));
        return post;
    }

    /** A portal article as a feed item ("type" portal opens ArticleActivity). */
    Map<String, Object> article(Map<String, Object> a) {
        Map<String, Object> o = new LinkedHashMap<>(a);
        o.putAll(obj("id", a.get("aid"), "kind", "article", "type", "portal", "author", author(a.get("uid")), "timeAgo", ago(a.get("dateline")),
                "url", "/portal.php?mod=view&aid=" + a.get("aid")));
        return o;
    }

    /** Local classifieds, their comments and praise, the phone book. */
    private void local() {
        on("localpost", r -> {
            Map<String, Object> row = save(r, "locals", "lid", "lid", "title", "content");
            row.put("pics", images(r));
            return obj("lid", row.get("lid"), "id", row.get("lid"), "msg", "发布成功");
        });
        on("localmanage", r -> {
            Map<String, Object> row = s.find("locals", "lid", r.any("lid", "id"));
            own(r, row);
            String act = r.any("act", "do", "op");
            if (act.equals("delete") || act.equals("del")) {
                s.table("locals").remove(row);
                return obj("msg", "已删除");
            }
            if (act.equals("refresh")) row.put("dateline", now());
            else row.put(act, r.num("value", 1));
            return obj("msg", "操作成功");
        });
        on("localpraise", r -> {
            String ref = r.need("id");
            boolean on = mark(r, "likes", "local", ref);
            return obj("praised", on, "count", s.where("likes", "kind", "local", "ref", ref).size());
        });
        on("localcomment", r -> {
            long uid = r.login();
            Map<String, Object> l = s.find("locals", "lid", r.any("lid", "id"));
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", "local", "ref", l.get("lid"), "uid", uid,
                    "content", r.need("content")));
            return obj("cid", c.get("cid"), "msg", "评论成功");
        });
        on("localcommentdel", r -> remove(r, "comments", "cid", "cid"));
        on("commentdel", r -> {
            Map<String, Object> out = remove(r, "comments", "cid", "cid");
            // The replies that lead to it go with it: none is left to stand as a comment of its own.
            List<Object> gone = new ArrayList<>(List.of(r.need("cid")));
            for (int i = 0; i < gone.size(); i++) {
                for (Map<String, Object> c : s.where("comments", "rid", gone.get(i))) {
                    s.table("comments").remove(c);
                    gone.add(c.get("cid"));
                }
            }
            return out;
        });
        on("telunlock", r -> {
            Map<String, Object> row = s.find("locals", "lid", r.any("lid", "id"));
            r.login();
            return obj("tel", row.get("tel"), "telFull", row.get("tel"), "telOk", true, "msg", "已查看电话");
        });
        on("bmxmeta", r -> {
            Map<String, Object> out = pageOf("bmxmeta");
            // The submit page lies on the site, at its address in this run.
            Map<String, Object> post = new LinkedHashMap<>(castMap(out.get("post")));
            post.put("url", s.base() + post.get("url"));
            out.put("post", post);
            out.put("total", s.table("bmx").size());
            out.put("counts", obj("mine", s.where("bmx", "uid", r.uid).size(),
                    "fav", s.where("favorites", "uid", r.uid, "kind", "bmx").size()));
            return out;
        });
        on("bmxmine", r -> {
            long uid = r.login();
            List<Map<String, Object>> mine = r.str("type").equals("fav") ? new ArrayList<>() : s.where("bmx", "uid", uid);
            if (r.str("type").equals("fav")) {
                for (Map<String, Object> f : s.where("favorites", "uid", uid, "kind", "bmx")) mine.addAll(s.where("bmx", "id", f.get("ref")));
            }
            List<Object> items = rows(mine, "bmx", "id", uid);
            items.forEach(this::bmxCat);
            Map<String, Object> out = page(r, items, "items");
            out.put("counts", obj("mine", s.where("bmx", "uid", uid).size(), "fav", s.where("favorites", "uid", uid, "kind", "bmx").size()));
            return out;
        });
    }

    /** Circles: meta, join, like, topics and tag feeds. */
    private void circles() {
        on("qzmeta", r -> {
            Map<String, Object> out = pageOf("qzmeta");
            // The circles the member joined and those he created, each with its counts (Circle).
            List<Object> mine = new ArrayList<>(), created = new ArrayList<>();
            for (Map<String, Object> c : s.table("circles")) {
                if (s.marked("follows", r.uid, "qz", String.valueOf(c.get("id")))) mine.add(circle(c, r.uid));
                if (r.uid != 0 && num(c.get("uid")) == r.uid) created.add(circle(c, r.uid));
            }
            List<Object> cats = new ArrayList<>();
            for (Map<String, Object> c : s.table("qzcats")) cats.add(obj("id", c.get("id"), "name", c.get("name"), "count", count("circles", "cat", c.get("id"))));
            out.put("cats", cats);
            out.put("conf", pageOf("qzconfig"));
            out.put("topics", s.table("tags"));
            out.put("myCircles", mine);
            out.put("myCreated", created);
            out.put("followCount", mine.size());
            out.put("totalCircles", s.table("circles").size());
            out.put("totalPosts", s.table("qzposts").size());
            return out;
        });
        on("qzjoin", r -> {
            String ref = r.need("id");
            Map<String, Object> c = s.find("circles", "id", ref);
            boolean on = mark(r, "follows", "qz", ref);
            return obj("joined", on, "fans", circle(c, r.uid).get("members"), "msg", on ? "已加入" : "已退出");
        });
        on("qzlike", r -> {
            String ref = r.need("aid");
            boolean on = mark(r, "likes", "qzpost", ref);
            return obj("liked", on, "likes", s.where("likes", "kind", "qzpost", "ref", ref).size());
        });
        on("qzcreate", r -> {
            Map<String, Object> row = save(r, "circles", "id", "qid", "name");
            row.putAll(obj("cat", r.num("cid", 0), "status", 0, "income", 0));
            return obj("qid", row.get("id"), "pending", true, "msg", "已提交，等待审核");
        });
        on("qzpostdel", r -> remove(r, "qzposts", "aid", "aid"));
        on("qzreply", r -> {
            long uid = r.login();
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", "qzpost", "ref", r.need("aid"), "uid", uid,
                    "content", r.need("message"), "rid", r.num("rid", 0)));
            return obj("cid", c.get("cid"), "msg", "回复成功");
        });
        on("qzfollow", r -> {
            // uid names the member followed (the session is the token's).
            String ref = String.valueOf(s.find("users", "uid", r.need("uid")).get("uid"));
            if (ref.equals(String.valueOf(r.login()))) throw new SiteServer.Fail(400, "不能关注自己");
            boolean on = mark(r, "follows", "user", ref);
            return obj("followed", on, "fans", count("follows", "kind", "user", "ref", ref), "msg", on ? "已关注" : "已取消关注");
        });
        on("topics", r -> {
            List<Map<String, Object>> tags = matching(s.table("tags"), r.any("keyword"), "name", "intro");
            Map<String, Object> p = s.page(r, tags);
            return obj("scope", r.str("kind"), "topics", p.get("list"),
                    "page", obj("page", p.get("page"), "total", p.get("total"), "hasMore", p.get("more")));
        });
        on("tagfeed", r -> {
            Map<String, Object> tag = s.find("tags", "id", r.need("tag"));
            List<Map<String, Object>> ts = new ArrayList<>(s.table("threads"));
            ts.removeIf(t -> !(t.get("tags") instanceof List) || !((List<?>) t.get("tags")).contains(tag.get("id")));
            List<Object> rows = new ArrayList<>(threads(newest(matching(ts, r.str("keyword"), "subject"), "dateline"), r.uid));
            // A row shows its time as TagThread.time, a text ("3天前").
            for (Object t : rows) castMap(t).put("time", castMap(t).get("timeAgo"));
            if (r.str("scope").equals("qz")) {
                rows.clear();
                for (Map<String, Object> q : newest(s.where("qzposts", "hid", tag.get("id")), "dateline")) {
                    Map<String, Object> o = qzpost(q, r.uid);
                    o.putAll(obj("type", "qz", "id", q.get("aid"), "summary", q.get("content"), "time", ago(q.get("dateline"))));
                    rows.add(o);
                }
            }
            // The topic's sort chips (QzTopicActivity.SORT_OPTIONS): reply the most replied to first, view the most read; the rest newest first.
            if (r.str("order").equals("reply")) mostFirst(rows, "replies");
            if (r.str("order").equals("view")) mostFirst(rows, "views");
            Map<String, Object> p = s.page(r, rows);
            return obj("tag", tag, "filters", obj(), "threads", p.get("list"),
                    "page", obj("page", p.get("page"), "total", p.get("total"), "hasMore", p.get("more")));
        });
    }

    /** Home services (dj), errands (pt/rt), events (hd) and their orders. */
    private void services() {
        on("djmeta", r -> pageOf("djmeta"));
        on("djitem", r -> {
            Map<String, Object> item = one(r, "dj_items", "dj", "id", "id");
            foot(r, "dj", item.get("id"));
            return obj("item", djItem(item, r.uid), "isOwner", item.get("isOwner"), "isCollect", item.get("isCollect"),
                    "bjList", djBids(s.where("dj_bids", "ref", item.get("id"))), "myBj", djBids(s.where("dj_bids", "ref", item.get("id"), "uid", r.uid == 0 ? -1 : r.uid)),
                    "related", new ArrayList<>());
        });
        on("djsrv", r -> {
            Map<String, Object> srv = one(r, "dj_srvs", "djsrv", "lid", "id");
            foot(r, "djsrv", srv.get("lid"));
            // Others see the phone masked; djtel hands it out.
            String tel = String.valueOf(srv.getOrDefault("tel", ""));
            if (!Boolean.TRUE.equals(srv.get("isOwner")) && tel.length() == 11) {
                srv.putAll(obj("tel", tel.substring(0, 3) + "****" + tel.substring(7), "telOk", false, "telTip", "登录后可查看服务商电话"));
            }
            // Its goods: the listings that name it as their servicer.
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> d : s.where("dj_items", "servicer_id", srv.get("lid"))) goods.add(djItem(d, r.uid).get("card"));
            return obj("srv", srv, "isOwner", srv.get("isOwner"), "isCollect", srv.get("isCollect"), "goods", goods);
        });
        on("djsave", r -> {
            // kind srv is the provider's profile (dj_srvs), else a request (dj_items); lid names the row to edit.
            if ("srv".equals(r.str("kind"))) return obj("id", save(r, "dj_srvs", "lid", "lid", "name").get("lid"), "msg", "提交成功");
            Map<String, Object> row = save(r, "dj_items", "id", "lid", "title", "content");
            row.putAll(obj("cat", row.get("cid"), "pics", images(r)));
            return obj("id", row.get("id"), "msg", "发布成功");
        });
        on("djorders", r -> {
            long uid = r.login();
            List<Map<String, Object>> rows = s.where("orders", "uid", uid, "kind", "dj");
            if (!r.str("type").isEmpty()) rows.removeIf(o -> !r.str("type").equals(String.valueOf(o.get("status"))));
            List<Object> views = new ArrayList<>();
            for (Map<String, Object> o : rows) views.add(djOrder(o));
            Map<String, Object> out = page(r, views, "orders");
            out.put("tabs", List.of(obj("value", "", "label", "全部"), obj("value", "0", "label", "待支付"),
                    obj("value", "1", "label", "服务中"), obj("value", "2", "label", "已完成")));
            return out;
        });
        on("djcomment", r -> {
            long uid = r.login();
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", "dj", "ref", r.any("lid", "id").isEmpty() ? r.need("lid") : r.any("lid", "id"), "uid", uid,
                    "content", r.need("content")));
            return obj("cid", c.get("cid"), "msg", "评价成功");
        });
        on("djcommentdel", r -> remove(r, "comments", "cid", "cid"));
        on("ptmeta", r -> pageOf("ptmeta"));
        on("ptpool", r -> {
            // tab 0: the paid orders no rider has taken, any rider may grab them; 1..3: the rider's own
            // to pick up, on the way, delivered (status tab + 1); 4: all of the rider's own.
            long tab = r.num("tab", 0), uid = rider(r);
            List<Map<String, Object>> rows = tab == 0 ? s.where("orders", "kind", "pt", "status", 1)
                    : tab == 4 ? s.where("orders", "kind", "pt", "rider", uid)
                    : s.where("orders", "kind", "pt", "rider", uid, "status", tab + 1);
            List<Object> views = new ArrayList<>();
            for (Map<String, Object> o : newest(rows, "dateline")) views.add(ptRow(o));
            Map<String, Object> out = page(r, views, "list");
            out.put("tab", tab);
            return out;
        });
        on("rtprice", this::ptPrice);
        on("rtsave", r -> {
            Map<String, Object> p = ptPrice(r);
            double tip = (double) p.get("price") - (double) p.get("fare");
            Map<String, Object> o = order(r, "pt", p.get("priceText"), r.any("content", "title", "mod"));
            Map<String, Object> fields = fieldsOf(r);
            // What the order form sends; its state (unpaid, no rider) and its fare are the site's own.
            fields.keySet().removeAll(List.of("oid", "orderid", "kind", "status", "rider", "method", "price", "fare", "total_price"));
            castMap(s.table("orders").get(0)).putAll(fields);
            s.table("orders").get(0).putAll(obj("fare", p.get("fareText"), "ds_price", tip > 0 ? String.format("%.2f", tip) : "0"));
            o.put("id", s.table("orders").get(0).get("oid"));
            return o;
        });
        on("rtgrab", r -> {
            long uid = rider(r);
            Map<String, Object> o = ptOrder(r);
            if (num(o.get("status")) == 0) throw new SiteServer.Fail(400, "订单尚未支付");
            if (num(o.get("status")) != 1) throw new SiteServer.Fail(400, "订单已被抢");
            if (num(o.get("uid")) == uid) throw new SiteServer.Fail(403, "不能接自己的订单");
            o.put("status", 2);
            o.put("rider", uid);
            return obj("msg", "抢单成功", "tips", "抢单成功");
        });
        on("rtact", this::ptAct);
        on("hdorders", r -> {
            long uid = r.login();
            // tab order: the user's sign-ups (HdOrder); bm: the sign-ups of the user's event list_id (HdBm); fav: marked events; else (act) the user's own events (HdCard).
            String tab = r.str("tab");
            // index is the 我的活动 cell tapped: on act 1 待审核 (the admin's audit pending, 0) and 2 报名中 (live); on order 1 待付款 (unpaid).
            long index = r.num("index", 0);
            List<Object> orders = new ArrayList<>(), cards = new ArrayList<>();
            if (tab.equals("order")) {
                for (Map<String, Object> o : s.where("orders", "uid", uid, "kind", "hd", "status", index == 1 ? 0 : null)) {
                    Map<String, Object> v = orderView(o);
                    v.putAll(obj("oid", o.get("oid"), "orderid", o.get("orderid"), "hdTitle", o.get("subject"), "price", o.get("price"),
                            "num", o.getOrDefault("num", 1), "status", o.get("status"), "statusText", hdState(o), "ago", ago(o.get("dateline"))));
                    orders.add(v);
                }
            } else if (tab.equals("bm")) {
                Map<String, Object> e = s.find("events", "id", r.need("list_id"));
                if (num(e.get("uid")) != uid) throw new SiteServer.Fail(403, "没有权限");
                for (Map<String, Object> o : s.where("orders", "kind", "hd", "lid", e.get("id"))) orders.add(hdBm(o, e));
            } else {
                for (Map<String, Object> e : newest(s.table("events"), "dateline")) {
                    if (tab.equals("fav") ? s.marked("favorites", uid, "hd", String.valueOf(e.get("id"))) : num(e.get("uid")) == uid
                            && (index != 1 || num(e.getOrDefault("auditStatus", 2)) == 0) && (index != 2 || "live".equals(e.get("status")) && auditPassed(e))) {
                        // A list's card reads status 4 as pinned (ActivityUiHelper): a refusal is 3 there; the page and the form read 4.
                        Map<String, Object> card = castMap(event(r, e).get("card"));
                        if (num(card.get("status")) == 4) card.put("status", 3);
                        cards.add(card);
                    }
                }
            }
            Map<String, Object> out = page(r, tab.equals("order") || tab.equals("bm") ? orders : cards, tab.equals("order") ? "orders" : tab.equals("bm") ? "bms" : "cards");
            out.put("kind", tab);
            return out;
        });
        on("hdsave", r -> {
            // lid names the event to edit; the form's names become the row's (HdCard / HdBody read them back).
            // status is the audit status (2 on sale, the default), kept apart from the row's list state (live, end).
            if (s.where("stores", "id", r.need("store_id"), "uid", r.login()).isEmpty()) throw new SiteServer.Fail(403, "只能以自己的商家发布活动");
            Object state = r.num("lid", 0) > 0 ? s.find("events", "id", r.str("lid")).get("status") : "live";
            Map<String, Object> row = save(r, "events", "id", "lid", "title", "address", "intro");
            // The form's sign-up fields come without ids; the site numbers them, and a sign-up keys its values "f_" + id.
            List<?> fields = jsonList(r.str("fields"));
            for (int i = 0; i < fields.size(); i++) castMap(fields.get(i)).putIfAbsent("id", i + 1);
            row.putAll(obj("content", r.str("intro"), "pic", r.str("cover"), "storeId", num(r.str("store_id")), "cat", r.str("cat"),
                    "hdStart", r.num("hd_start", 0), "hdEnd", r.num("hd_end", 0), "bmStart", r.num("bm_start", 0), "bmEnd", r.num("bm_end", 0),
                    "status", state, "auditStatus", r.num("status", 2), "fields", fields, "blocks", jsonList(r.str("blocks"))));
            // The tickets the form sends replace the event's rows in hd_tickets, which the event page and sign-up read;
            // one that keeps its name keeps its row's id and count sold, as its sign-ups name it by ticket_id.
            List<Map<String, Object>> before = s.where("hd_tickets", "lid", row.get("id"));
            s.table("hd_tickets").removeAll(before);
            double lowest = Double.MAX_VALUE;
            List<?> sent = jsonList(r.str("tickets"));
            for (int i = 0; i < sent.size(); i++) {
                Map<String, Object> ticket = new LinkedHashMap<>(castMap(sent.get(i)));
                ticket.putAll(obj("lid", row.get("id"), "sold", 0, "displayorder", i, "price", String.valueOf(ticket.get("price")).isBlank() ? "0" : ticket.get("price"),
                        "unlimited", num(ticket.get("stock")) <= 0));
                Map<String, Object> kept = before.stream().filter(o -> String.valueOf(o.get("name")).equals(String.valueOf(ticket.get("name")))).findFirst().orElse(null);
                if (kept == null) s.insert("hd_tickets", "id", ticket);
                else {
                    before.remove(kept);
                    ticket.putAll(obj("id", kept.get("id"), "sold", kept.get("sold")));
                    s.table("hd_tickets").add(0, ticket);
                }
                lowest = Math.min(lowest, Double.parseDouble(String.valueOf(ticket.get("price"))));
            }
            // The card's price is what the cheapest ticket costs (event() shows 0 as 免费).
            row.put("price", lowest == Double.MAX_VALUE ? "" : amount(lowest));
            return obj("lid", row.get("id"), "status", row.get("auditStatus"), "msg", "发布成功");
        });
        on("hdmanage", r -> {
            Map<String, Object> row = s.find("events", "id", r.need("id"));
            own(r, row);
            row.put("status", r.any("act", "status"));
            return obj("msg", "操作成功");
        });
        on("gdranks", r -> {
            Map<String, Object> out = pageOf("gdranks");
            out.put("isMember", gdMember(r.uid));
            return out;
        });
        on("sqrankapply", r -> {
            Map<String, Object> page = pageOf("gdranks");
            if (castMap(page.get("agree")).get("need") == Boolean.TRUE && !r.str("agree").equals("1")) throw new SiteServer.Fail(400, "请先同意协议");
            for (Object o : (List<?>) page.get("ranks")) {
                if (String.valueOf(castMap(o).get("id")).equals(r.need("id"))) {
                    Map<String, Object> out = order(r, "gd", castMap(o).get("price"), "股东等级 " + castMap(o).get("title"));
                    s.find("orders", "orderid", out.get("orderid")).put("rank", castMap(o).get("id"));
                    return out;
                }
            }
            throw new SiteServer.Fail(404, "股东等级不存在");
        });
        on("sqvipbuy", r -> {
            Map<String, Object> rank = s.find("sq_ranks", "rank", r.need("rank"));
            Map<String, Object> out = order(r, "sqvip", String.format("%.2f", Double.parseDouble(String.valueOf(rank.get("price")))), "社区会员 " + rank.get("title"));
            s.find("orders", "orderid", out.get("orderid")).put("rank", rank.get("rank"));
            return out;
        });
    }

    /** Jobs, resumes, dating. */
    private void jobs() {
        on("lgjob", r -> {
            Map<String, Object> job = one(r, "jobs", "job", "id", "id");
            Map<String, Object> out = new LinkedHashMap<>(job);
            out.put("job", job);
            out.put("form", lgForm(s.find("jobs", "id", job.get("id")), true));
            out.put("isApplied", s.marked("follows", r.uid, "lgapply", String.valueOf(job.get("id"))));
            out.put("telOk", r.uid != 0);
            out.put("tel", r.uid != 0 ? job.get("contact") : "");
            // Its poster (or an admin) manages it; the region by its names; the viewer's visit is a footprint.
            out.putAll(obj("canManage", r.uid != 0 && (Boolean.TRUE.equals(job.get("isOwner")) || "admin".equals(r.user().get("role"))),
                    "regionText", regionText(job)));
            foot(r, "lgjob", job.get("id"));
            List<Map<String, Object>> mine = s.where("resumes", "uid", r.uid);
            if (r.uid != 0 && !mine.isEmpty()) out.put("myResume", mine.get(0));
            return out;
        });
        on("lgresume", r -> {
            Map<String, Object> res = one(r, "resumes", "resume", "id", "id");
            foot(r, "lgresume", res.get("id"));
            Map<String, Object> out = new LinkedHashMap<>(res);
            out.put("resume", res);
            out.put("form", lgForm(s.find("resumes", "id", res.get("id")), false));
            if (num(res.get("uid")) == r.uid && r.uid != 0) resumeForm.put(r.uid, res.get("id"));
            out.put("telOk", r.uid != 0);
            // The region's names, and what the viewer may do: its owner manages it, any other member invites to an interview.
            out.putAll(obj("realName", res.get("name"), "regionText", regionText(res),
                    "canInvite", r.uid != 0 && !Boolean.TRUE.equals(res.get("isOwner"))));
            return out;
        });
        on("lglist", r -> {
            boolean resumes = r.str("tab").equals("resume");
            return page(r, rows(filter(r, resumes ? "resumes" : "jobs", "cat", "cat", "rid", "rid", "subrid", "subrid",
                    "subsubrid", "subsubrid", "settlement", "settlement", "xueli", "xueli", "nianxian", "nianxian", "sex", "sex"),
                    resumes ? "resume" : "job", "id", r.uid), resumes ? "resumes" : "jobs");
        });
        on("lgmine", r -> {
            long uid = r.login();
            String list = r.str("list");
            List<Map<String, Object>> jobs = new ArrayList<>(), resumes = new ArrayList<>();
            List<Object> rowsOut = new ArrayList<>();
            if (list.equals("resumes")) resumes = s.where("resumes", "uid", uid);
            else if (list.startsWith("collect_")) {
                boolean res = list.equals("collect_resume");
                for (Map<String, Object> f : s.where("favorites", "uid", uid, "kind", res ? "resume" : "job")) {
                    (res ? resumes : jobs).addAll(s.where(res ? "resumes" : "jobs", "id", f.get("ref")));
                }
            } else if (list.equals("sent")) {
                for (Map<String, Object> f : s.where("follows", "uid", uid, "kind", "lgapply")) {
                    for (Map<String, Object> j : s.where("jobs", "id", f.get("ref"))) {
                        rowsOut.add(obj("rowId", j.get("id"), "listId", j.get("id"), "title", j.get("title"), "statusText", "已投递",
                                "time", ago(f.get("dateline")), "job", rows(List.of(j), "job", "id", uid).get(0)));
                    }
                }
            } else if (list.equals("received")) {
                for (Map<String, Object> j : s.where("jobs", "uid", uid)) {
                    for (Map<String, Object> f : s.where("follows", "kind", "lgapply", "ref", String.valueOf(j.get("id")))) {
                        List<Map<String, Object>> res = s.where("resumes", "uid", f.get("uid"));
                        rowsOut.add(obj("rowId", j.get("id"), "recordId", res.isEmpty() ? 0 : res.get(0).get("id"), "listId", j.get("id"),
                                "title", author(f.get("uid")).get("username"), "statusText", "报名 " + j.get("title"), "time", ago(f.get("dateline")),
                                "resume", res.isEmpty() ? null : rows(res, "resume", "id", uid).get(0)));
                    }
                }
            } else if (list.equals("interview")) {
                for (Map<String, Object> inv : s.table("invites")) {
                    Map<String, Object> res = s.where("resumes", "id", inv.get("rid")).isEmpty() ? obj() : s.find("resumes", "id", inv.get("rid"));
                    boolean toMe = num(res.get("uid")) == uid;
                    if (!toMe && num(inv.get("uid")) != uid) continue;
                    // The job of the invitation: the inviter's job that the resume's owner applied to, else the inviter's newest.
                    List<Map<String, Object>> job = newest(s.where("jobs", "uid", inv.get("uid")), "dateline");
                    job.sort((a, b) -> Boolean.compare(s.marked("follows", num(res.get("uid")), "lgapply", String.valueOf(b.get("id"))),
                            s.marked("follows", num(res.get("uid")), "lgapply", String.valueOf(a.get("id")))));
                    rowsOut.add(obj("rowId", inv.get("id"), "listId", job.isEmpty() ? 0 : job.get(0).get("id"), "status", inv.get("status"), "sent", toMe,
                            "name", inv.get("name"), "phone", inv.get("tel"), "address", inv.get("address"), "remarks", inv.get("remarks"),
                            "interviewTime", inv.get("interview_time"), "title", res.getOrDefault("name", ""), "time", ago(inv.get("dateline")),
                            "job", job.isEmpty() ? null : rows(job.subList(0, 1), "job", "id", uid).get(0)));
                }
            } else if (list.equals("footprint")) {
                // The jobs and resumes the viewer opened, the latest visit first, each as a row holding it.
                for (Map<String, Object> f : s.where("footprints", "uid", uid)) {
                    String kind = String.valueOf(f.get("kind")).replace("lg", "");
                    if (!List.of("job", "resume").contains(kind)) continue;
                    for (Map<String, Object> row : s.where(kind + "s", "id", f.get("ref"))) rowsOut.add(obj("rowId", row.get("id"), kind, rows(List.of(row), kind, "id", uid).get(0)));
                }
            } else jobs = s.where("jobs", "uid", uid);
            String key = !resumes.isEmpty() ? "resumes" : !jobs.isEmpty() ? "jobs" : "rows";
            Map<String, Object> out = page(r, key.equals("rows") ? rowsOut : rows(newest(key.equals("jobs") ? jobs : resumes, "dateline"),
                    key.equals("jobs") ? "job" : "resume", "id", uid), key);
            int inviteRecv = 0;
            for (Map<String, Object> res : s.where("resumes", "uid", uid)) inviteRecv += count("invites", "rid", res.get("id"));
            out.putAll(obj("list", list, "counts", obj("jobs", count("jobs", "uid", uid), "resumes", count("resumes", "uid", uid),
                    "sent", count("follows", "uid", uid, "kind", "lgapply"), "inviteSent", count("invites", "uid", uid), "inviteRecv", inviteRecv,
                    "footprint", count("footprints", "uid", uid, "kind", "lgjob") + count("footprints", "uid", uid, "kind", "lgresume")),
                    "webUrl", s.base() + "/lg/mine"));
            List<Map<String, Object>> mine = s.where("resumes", "uid", uid);
            if (!mine.isEmpty()) out.put("resume", mine.get(0));
            return out;
        });
        // The form sends the job it edits as lid (0 for a new one), its welfares and pictures as JSON arrays.
        on("lgpublish", r -> {
            Map<String, Object> row = save(r, "jobs", "id", "lid", "title");
            row.putAll(obj("fuli", jsonList(r.str("fuli")), "pics", images(r), "form", "lg"));
            return obj("id", row.get("id"), "msg", r.num("lid", 0) > 0 ? "保存成功" : "发布成功");
        });
        // A save writes the member's resume the form was opened on (resumeForm), else adds one; lid is the job it is sent to, if any.
        on("lgresumepost", r -> {
            Object id = resumeForm.get(r.login());
            if (id != null && !s.where("resumes", "id", id, "uid", r.uid).isEmpty()) r.params.put("id", String.valueOf(id));
            Map<String, Object> row = save(r, "resumes", "id", "id", "name");
            row.remove("lid");
            row.put("form", "lg");
            if (r.num("lid", 0) > 0 && !s.marked("follows", r.uid, "lgapply", String.valueOf(s.find("jobs", "id", r.num("lid", 0)).get("id")))) s.toggle("follows", r.uid, "lgapply", r.str("lid"));
            return obj("id", row.get("id"), "msg", "保存成功");
        });
        on("lgmanage", r -> {
            Map<String, Object> row = s.find("jobs", "id", r.need("id"));
            own(r, row);
            if (r.any("act", "do").equals("delete")) s.table("jobs").remove(row);
            else row.put("dateline", now());
            return obj("msg", "操作成功");
        });
        on("lgapply", r -> {
            s.find("jobs", "id", r.any("lid", "id"));
            mark(r, "follows", "lgapply", r.any("lid", "id"));
            return obj("msg", "已投递");
        });
        on("lgtel", r -> {
            r.login();
            return obj("tel", s.find("jobs", "id", r.need("id")).get("contact"), "msg", "ok");
        });
        on("zppostform", r -> {
            Map<String, Object> out = pageOf("zppostform");
            out.put("canPost", r.uid != 0);
            out.put("wanted", r.num("type", 1) == 2 ? 2 : 1);
            if (r.num("type", 1) == 2) out.put("nav", out.get("ptNav")); // the part-time form's own title
            out.put("quota", zpQuota(r.uid));
            return out;
        });
        on("zpresumeform", r -> {
            // The birth years it offers: 16 to 65 years back from this year, the latest first.
            List<Object> years = new ArrayList<>();
            for (int y = java.time.Year.now().getValue() - 16, last = y - 49; y >= last; y--) years.add(y);
            Map<String, Object> out = pageOf("zpresumeform"), mine = zpResume(r.uid);
            out.put("years", years);
            if (mine != null) out.putAll(obj("name", mine.get("name"), "tel", mine.get("tel")));
            return out;
        });
        on("zpsubmit", r -> {
            if (r.num("id", 0) == 0 && num(zpQuota(r.login()).get("left")) <= 0) throw new SiteServer.Fail(400, "招聘套餐的发布条数已用完，请先购买");
            Map<String, Object> row = save(r, "jobs", "id", "id", "title");
            // A part-time post's typed pay, 计价方式 and 结算方式 are the job's salary, salary_type and settlement.
            if (r.num("wanted", 1) == 2) row.putAll(obj("salary", r.str("pt_salary"), "salary_type", r.str("pt_salary_type"), "settlement", r.str("settlement_method")));
            row.put("fuli", jsonList(r.str("fuli")));
            row.put("form", "zp");
            cityLevels(row);
            return obj("id", row.get("id"), "msg", "发布成功");
        });
        // The form edits the member's recruitment resume (zpResume, whose name and tel zpresumeform hands it), else adds one.
        on("zpresumesubmit", r -> {
            Map<String, Object> mine = zpResume(r.login());
            if (mine != null) r.params.put("id", String.valueOf(mine.get("id")));
            Map<String, Object> row = save(r, "resumes", "id", "id", "name");
            row.putAll(obj("form", "zp", "zpresume", true));
            cityLevels(row);
            return obj("id", row.get("id"), "msg", "保存成功");
        });
        // The 筛选's option lists (婚姻 marstatus, 学历, 行业, 月薪, 交往目的 markingtype) are the jyform pickers' own.
        on("jymeta", r -> {
            Map<String, Object> out = pageOf("jymeta");
            out.put("options", pageOf("jyform").get("options"));
            return out;
        });
        on("jyvip", r -> {
            Map<String, Object> out = pageOf("jyvip"), quota = jyQuota(r.uid);
            List<Object> ranks = new ArrayList<>();
            for (Object k : (List<?>) out.getOrDefault("ranks", List.of())) {
                Map<String, Object> rank = new LinkedHashMap<>(castMap(k));
                rank.put("mine", num(quota.get("vip")) == 1 && num(rank.get("id")) == num(quota.get("rankid")));
                ranks.add(rank);
            }
            out.putAll(obj("ranks", ranks, "quota", quota));
            return out;
        });
        // The chosen rank's price, kept with the order: once paid, jyQuota reads the rank from it.
        on("jybuyvip", r -> {
            Map<String, Object> rank = byId(pageOf("jyvip").get("ranks"), r.need("rankid"));
            if (rank == null) throw new SiteServer.Fail(404, "会员等级不存在");
            return orderWith(order(r, "jyvip", String.format("%.2f", Double.parseDouble(String.valueOf(rank.get("price")))), String.valueOf(rank.get("title"))),
                    "rankid", rank.get("id"));
        });
    }

    /** The labels of the options (a seed list of {value, label}) holding the values (a list). */
    static List<Object> labels(Object options, Object values) {
        List<Object> out = new ArrayList<>();
        for (Object v : values instanceof List ? (List<?>) values : List.of()) out.add(label(options, v));
        return out;
    }

    /** The names of a job's or resume's picked regions (rid, subrid, subsubrid, or a recruitment form's city, by the form that saved it last), as the region picker shows them. */
    String regionText(Map<String, Object> row) {
        List<String> names = new ArrayList<>();
        for (String k : "zp".equals(row.get("form")) ? List.of("city") : List.of("rid", "subrid", "subsubrid")) {
            for (Map<String, Object> g : s.where("regions", "value", num(row.get(k)))) names.add(String.valueOf(g.get("label")));
        }
        return String.join(" ", names);
    }

    /** A form's fields for editing a stored row: copies of the fields, each with the row's value under the field's key (its entry named by keyName). */
    List<Object> filled(Object fields, Map<String, Object> row, String keyName) {
        List<Object> out = new ArrayList<>();
        for (Object f : (List<?>) fields) {
            Map<String, Object> field = new LinkedHashMap<>(castMap(f));
            field.put("value", row.getOrDefault(String.valueOf(field.get(keyName)), ""));
            out.add(field);
        }
        return out;
    }

    /**
     * The texts of a job's or resume's picked codes, by the options of the form that saved it last
     * (its "form": zp, by zpsubmit or zpresumesubmit, work_nx for nianxian, my_introduction for intro)
     * by zppostform's or zpresumeform's, any other by lgmeta's; the sex by the recruitment form's,
     * which the board's forms share. A salary picked from the form's pays reads as its option, a
     * typed one in the unit of its picked 计价方式 (the form's salaryType, else lgmeta's): 180 按天 reads 180元/天.
     * A part-time job's 兼职类型 (pt_job_typeid) reads as its type, by the form's ptTypes; a board job's picked category (cat) by lgmeta's types.
     * The area is the names of its picked regions (regionText).
     * A picked position reads as its option's label (an unpicked one as nothing), a picked birth year as the year and the age.
     */
    Map<String, Object> texts(Map<String, Object> row, boolean job) {
        boolean byZp = "zp".equals(row.get("form"));
        Map<String, Object> zp = pageOf(job ? "zppostform" : "zpresumeform"), form = byZp ? zp : pageOf("lgmeta");
        Object sex = label(zp.get("sex"), row.get("sex")), pay = label(form.get("pays"), row.get(job ? "pay" : "salary")),
                pos = form.containsKey("positions") ? label(form.get("positions"), row.get("pos")) : row.getOrDefault("pos", "");
        String unit = String.valueOf(label(form.getOrDefault("salaryType", pageOf("lgmeta").get("salaryType")), row.get("salary_type"))).replace("按", "");
        long year = num(row.get("year"));
        return obj("sex", "".equals(sex) ? row.getOrDefault("sex", "") : sex, "pos", pos, "age", year > 0 ? java.time.Year.now().getValue() - year : row.getOrDefault("age", 0),
                "salary", !"".equals(pay) ? pay : amount(row.getOrDefault("salary", "")) + (unit.isEmpty() ? "" : "元/" + unit),
                "xueliText", label(form.get("xueli"), row.get("xueli")), "workNxText", label(form.get("workNx"), row.get(byZp ? "work_nx" : "nianxian")),
                "workStatusText", label(form.get("workStatus"), row.get("work_status")), "workTime", label(form.get("workTime"), row.get("work_time")),
                "settle", label(form.get("settlement"), row.get("settlement")), "fuli", labels(form.get("fuli"), row.get("fuli")),
                "type", byZp && row.containsKey("pt_job_typeid") ? label(form.get("ptTypes"), row.get("pt_job_typeid")) : byZp || !job ? row.getOrDefault("type", "") : label(form.get("types"), row.get("cat")),
                "area", regionText(row),
                "ymd", year > 0 ? year + "年" : row.getOrDefault("ymd", ""), "intro", row.getOrDefault(byZp ? "my_introduction" : "intro", ""));
    }

    /** The resume each member's board form (LgResumeFormActivity) was opened on: its own one lgresume last handed it since lgmeta. */
    private final Map<Long, Object> resumeForm = new java.util.HashMap<>();

    /** The member's recruitment resume (the one the recruitment form saved, zpresume, though the board's form edited it since), or null. */
    Map<String, Object> zpResume(long uid) {
        List<Map<String, Object>> mine = s.where("resumes", "uid", uid, "zpresume", true);
        return uid == 0 || mine.isEmpty() ? null : mine.get(0);
    }

    /**
     * A job or resume as the board's edit forms read it: a recruitment form's row gets their keys
     * from its own values, each picked option as lgmeta's of the same label (none where it has no
     * such label), a part-time job's typed pay and type, a resume's position by its name (its
     * salary there is a pay's code, no amount) and its city as the region.
     */
    Map<String, Object> lgForm(Map<String, Object> row, boolean job) {
        Map<String, Object> out = new LinkedHashMap<>(row), zp = pageOf(job ? "zppostform" : "zpresumeform"), lg = pageOf("lgmeta");
        if (!"zp".equals(row.get("form"))) return out;
        List<String> keys = List.of("nianxian", "work_nx", "workNx", "workNx", "xueli", "xueli", "xueli", "xueli", "work_status", "work_status", "workStatus", "workStatus",
                "work_time", "work_time", "workTime", "workTime", "settlement", "settlement_method", "settlement", "settlement",
                "salary_type", "pt_salary_type", "salaryType", "salaryType", "cat", "pt_job_typeid", "ptTypes", "types");
        for (int i = 0; i < keys.size(); i += 4) out.put(keys.get(i), valueOf(lg.get(keys.get(i + 3)), label(zp.get(keys.get(i + 2)), row.get(keys.get(i + 1)))));
        List<Object> fuli = new ArrayList<>();
        for (Object l : labels(zp.get("fuli"), row.get("fuli"))) if (!"".equals(valueOf(lg.get("fuli"), l))) fuli.add(valueOf(lg.get("fuli"), l));
        out.putAll(obj("fuli", fuli, "salary", job ? row.getOrDefault("pt_salary", "") : "", "pos", texts(row, job).get("pos"), "intro", row.getOrDefault("my_introduction", "")));
        return out;
    }

    /** A recruitment form keeps the region it picked as city; the row also keeps that city's chain from its province as rid, subrid and subsubrid, which the board's form reads and lglist's 地区 filters. */
    void cityLevels(Map<String, Object> row) {
        List<String> levels = List.of("rid", "subrid", "subsubrid");
        for (String k : levels) row.put(k, 0);
        for (List<Map<String, Object>> g = s.where("regions", "value", num(row.get("city"))); !g.isEmpty(); g = s.where("regions", "value", num(g.get(0).get("parent")))) {
            long level = num(g.get(0).get("level"));
            if (level >= 1 && level <= 3) row.put(levels.get((int) level - 1), g.get(0).get("value"));
        }
    }

    /** The value of the option (a seed list of {value, label}, or {v, label}) showing the label, or "" where none does. */
    static Object valueOf(Object options, Object label) {
        for (Object o : options instanceof List ? (List<?>) options : List.of()) {
            if (String.valueOf(castMap(o).get("label")).equals(String.valueOf(label)) && !"".equals(label)) return castMap(o).getOrDefault("value", castMap(o).get("v"));
        }
        return "";
    }

    /** Brands and the merchant back-office. */
    private void brands() {
        // The user's own brands of one status, with the count of each status (keys are the statuses).
        on("brandlist", r -> {
            List<Map<String, Object>> mine = s.where("brands", "uid", r.login());
            List<Map<String, Object>> rows = matching(s.where("brands", "uid", r.uid, "status", r.str("status")), r.any("keyword"), "name");
            List<Object> cards = rows(rows, "brand", "bid", r.uid);
            for (Object c : cards) {
                long st = num(castMap(c).get("status"));
                castMap(c).putAll(obj("time_text", ago(castMap(c).get("dateline")), "can_edit", true, "can_delete", true,
                        "typename", treeText("typeTree", castMap(c), "type", "subtype", "subtype3"), "region_text", treeText("regionTree", castMap(c), "region", "subregion", "region1"),
                        "status_text", st == 1 ? "已审核" : st == 3 ? "未通过" : st == 2 ? "待付款" : "未审核"));
            }
            Map<String, Object> out = page(r, cards, "items");
            Map<String, Object> counts = new LinkedHashMap<>();
            for (Map<String, Object> b : mine) counts.merge(String.valueOf(b.get("status")), 1, (x, y) -> (Integer) x + 1);
            out.putAll(obj("kw", r.str("keyword"), "all", mine.size(), "counts", counts, "canAttend", mine.isEmpty(),
                    "oneBid", mine.isEmpty() ? 0 : mine.get(0).get("bid"), "status", r.num("status", 1)));
            return out;
        });
        on("branddel", r -> {
            Map<String, Object> row = s.find("brands", "bid", r.need("bid"));
            own(r, row);
            s.table("brands").remove(row);
            return obj("msg", "已删除");
        });
        on("brandsave", r -> {
            Map<String, Object> row = save(r, "brands", "bid", "bid", "name");
            row.putIfAbsent("status", 0);
            return obj("bid", row.get("bid"), "status", row.get("status"), "statusText", "待审核", "msg", "已提交，等待审核");
        });
        on("brandadmin", r -> {
            Map<String, Object> brand = s.find("brands", "bid", r.need("bid"));
            own(r, brand);
            List<Map<String, Object>> rows = matching(s.where("brand_items", "bid", r.str("bid"), "kind", r.str("kind"),
                    "status", r.str("status").equals("all") ? "" : r.str("status")), r.str("keyword"), "title");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                Map<String, Object> item = new LinkedHashMap<>(row);
                item.putAll(obj("subtitle", row.getOrDefault("content", ""), "meta", ago(row.get("dateline")),
                        "actions", List.of(obj("key", "edit", "label", "编辑"), obj("key", "delete", "label", "删除", "confirm", "确定删除吗？"))));
                items.add(item);
            }
            Map<String, Object> out = page(r, items, "items");
            out.put("title", brand.get("name"));
            out.put("kind", r.str("kind"));
            out.put("fabs", List.of(obj("key", "add", "label", "添加", "view", r.str("kind"))));
            return out;
        });
        on("brandadminform", r -> {
            Map<String, Object> out = pageOf("brandadminform");
            out.put("kind", r.str("kind"));
            out.put("id", r.num("id", 0));
            if (r.num("id", 0) > 0) out.put("fields", filled(out.getOrDefault("fields", new ArrayList<>()), s.find("brand_items", "id", r.str("id")), "name"));
            return out;
        });
        on("brandadminsave", r -> {
            own(r, s.find("brands", "bid", r.need("bid")));
            Map<String, Object> fields = castMap(Json.parse(r.str("fields").isEmpty() ? "{}" : r.str("fields")));
            if (String.valueOf(fields.getOrDefault("title", "")).isEmpty()) throw new SiteServer.Fail(400, "请填写标题");
            Map<String, Object> row;
            if (r.num("id", 0) > 0) {
                row = s.find("brand_items", "id", r.str("id"));
                row.putAll(fields);
            } else {
                fields.putAll(obj("bid", r.num("bid", 0), "kind", r.str("kind"), "uid", r.uid, "status", 1));
                row = s.insert("brand_items", "id", fields);
            }
            return obj("id", String.valueOf(row.get("id")), "msg", "保存成功");
        });
        on("brandadminact", r -> {
            own(r, s.find("brands", "bid", r.need("bid")));
            Map<String, Object> row = s.find("brand_items", "id", r.need("id"));
            if (r.need("act").equals("delete")) s.table("brand_items").remove(row);
            else row.put(r.str("act"), r.str("value"));
            return obj("id", r.str("id"), "msg", "操作成功");
        });
    }

    /** The names of a brand's picks down one of brandform's trees (typeTree, regionTree), joined as the form's picker joins them. */
    String treeText(String tree, Map<String, Object> b, String... keys) {
        List<String> names = new ArrayList<>();
        Object level = pageOf("brandform").get(tree);
        for (String k : keys) {
            Map<String, Object> node = byId(level, num(b.get(k)));
            if (node == null) break;
            names.add(String.valueOf(node.get("name")));
            level = node.get("children");
        }
        return String.join(" ", names);
    }

    /** Whether the member may see how to join the group: it is free, or he joined it (a paid group: paid his join order). */
    boolean wxqOpen(Map<String, Object> w, long uid) {
        return Double.parseDouble(String.valueOf(w.getOrDefault("fee", 0))) == 0 || s.marked("follows", uid, "wxqjoin", String.valueOf(w.get("id")))
                || !s.where("orders", "uid", uid, "kind", "wxq", "gid", w.get("id"), "status", 1).isEmpty();
    }

    /** Chats, portal articles, WeChat groups, ad applications, payments. */
    private void misc() {
        on("chats", r -> {
            long uid = r.login();
            List<Object> rooms = new ArrayList<>();
            int unread = 0;
            // One room a peer, its newest message first; unread counts every message not yet read, by room and in all.
            for (Map<String, Object> m : newest(s.table("messages"), "dateline")) {
                long peer = num(m.get("from")) == uid ? num(m.get("to")) : num(m.get("from"));
                if (num(m.get("from")) != uid && num(m.get("to")) != uid) continue;
                boolean fresh = num(m.get("to")) == uid && num(m.get("read")) == 0;
                if (fresh) unread++;
                Map<String, Object> room = null;
                for (Object o : rooms) if (num(castMap(o).get("peer")) == peer) room = castMap(o);
                if (room != null) {
                    if (fresh) room.put("unread", num(room.get("unread")) + 1);
                    continue;
                }
                Map<String, Object> a = author(peer);
                rooms.add(obj("peer", peer, "name", a.get("username"), "avatar", a.get("avatar"), "kind", "user",
                        "text", m.get("text"), "summary", m.get("text"), "time", ago(m.get("dateline")), "ts", m.get("dateline"),
                        "unread", fresh ? 1 : 0));
            }
            Map<String, Object> out = page(r, rooms, "rooms");
            out.put("unread", unread);
            return out;
        });
        on("portalitem", r -> {
            Map<String, Object> a = s.find("articles", "aid", r.need("id"));
            a.put("views", num(a.get("views")) + 1);
            Map<String, Object> out = new LinkedHashMap<>(a);
            out.put("author", author(a.get("uid")));
            out.put("timeAgo", ago(a.get("dateline")));
            out.put("html", a.get("text"));
            return out;
        });
        on("wxqmeta", r -> {
            Map<String, Object> out = pageOf("wxqmeta");
            out.put("counts", obj("mine", s.where("wxq", "uid", r.uid).size(), "total", s.table("wxq").size()));
            return out;
        });
        on("wxqitem", r -> {
            Map<String, Object> w = one(r, "wxq", "wxq", "id", "id");
            Map<String, Object> out = new LinkedHashMap<>(w);
            out.put("item", w);
            out.put("see", wxqOpen(w, r.uid));
            out.put("expired", wxqExpired(w));
            return out;
        });
        on("wxqdel", r -> remove(r, "wxq", "id", "id"));
        on("adslots", r -> page(r, s.table("adslots"), "items"));
        on("adapplies", r -> page(r, s.where("adapplies", "uid", r.login()), "items"));
        on("adapply", r -> {
            Map<String, Object> slot = s.find("adslots", "key", r.need("slot"));
            Map<String, Object> row = save(r, "adapplies", "id", "id", "slot", "days", "image_url");
            row.putAll(obj("status", 0, "status_name", "待审核", "slot_name", slot.get("name"),
                    "price", Math.round(Double.parseDouble(String.valueOf(slot.get("price"))) * r.num("days", 0))));
            return obj("id", row.get("id"), "msg", "已提交，等待审核");
        });
        // The cashier: the order is named by the pay page's url (its orderid / aljorderid); the
        // balance is the user's "balance", spent with the pay password (md5 of "paypass").
        on("qbpayinfo", r -> {
            Map<String, Object> o = payOrder(r);
            return obj("orderid", o.get("orderid"), "price", o.get("price"), "subject", o.get("subject"),
                    "paid", num(o.get("status")) > 0, "balance", r.uid == 0 ? "0" : s.find("users", "uid", r.uid).getOrDefault("balance", "0"));
        });
        on("qbpay", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> o = payOrder(r);
            if (num(o.get("status")) > 0) throw new SiteServer.Fail(400, "订单已支付");
            if (!r.need("password").equals(SiteServer.md5(String.valueOf(u.getOrDefault("paypass", ""))))) {
                throw new SiteServer.Fail(400, "支付密码错误");
            }
            double balance = Double.parseDouble(String.valueOf(u.getOrDefault("balance", "0")));
            double price = Double.parseDouble(String.valueOf(o.get("price")));
            if (balance < price) throw new SiteServer.Fail(400, "余额不足");
            u.put("balance", String.format("%.2f", balance - price));
            // A sign-up for a ticket the organiser reviews (need_audit) waits for the review (2) once paid, as a free one does.
            boolean review = "hd".equals(o.get("kind")) && s.where("hd_tickets", "id", o.getOrDefault("ticket_id", 0)).stream().anyMatch(t -> num(t.get("need_audit")) > 0);
            o.putAll(obj("status", review ? 2 : 1, "method", "balance"));
            return obj("paid", true, "price", o.get("price"), "balance", u.get("balance"), "msg", "支付成功");
        });
        on("crashlog", r -> {
            s.table("crashlogs").add(fieldsOf(r));
            return obj("msg", "ok");
        });
    }

    /** What a bargain has still to cut to reach the floor: the goods' market price less the cuts less the floor (its price). */
    double kjLeft(Map<String, Object> k) {
        Map<String, Object> g = s.find("goods", "goods_id", k.get("gid"));
        double floor = Double.parseDouble(String.valueOf(g.get("price")));
        String market = String.valueOf(g.getOrDefault("market_price", ""));
        double left = (market.matches("[0-9.]+") ? Double.parseDouble(market) : floor) - ((Number) k.get("cut")).doubleValue() - floor;
        return Math.max(0, Math.round(left * 100) / 100.0);
    }

    /** A bargain's state (KjInfo.status, MineItem.status): 1 cut to its floor, 7 run out (three days from its start), else 0 still cutting. */
    int kjStatus(Map<String, Object> k) {
        return kjLeft(k) <= 0 ? 1 : num(k.get("dateline")) + 3 * 86400 < now() ? 7 : 0;
    }

    /** A cut's bound that the merchant set on the goods' form (kj_min_price, kj_max_price), else def. */
    static double kjBound(Map<String, Object> g, String key, double def) {
        String v = String.valueOf(g.getOrDefault(key, ""));
        return v.matches("[0-9.]+") ? Double.parseDouble(v) : def;
    }

    /** Goods, cart, bargains, headline comments and the rest the screens post themselves. */
    private void shop() {
        on("scitem", r -> {
            Map<String, Object> g = one(r, "goods", "goods", "goods_id", "gid");
            g.put("inCart", s.where("cart", "uid", r.uid, "gid", g.get("goods_id")).size());
            Map<String, Object> shop = new LinkedHashMap<>(storeOf(g.get("goods_id")));
            // 进店 opens the shop's store page through the app's sqb_item route.
            if (!shop.isEmpty()) shop.put("link", obj("action", "sqb_item", "args", obj("id", shop.get("id"))));
            g.putAll(obj("title", g.get("name"), "old_price", g.get("market_price"), "brief", g.getOrDefault("desc", ""), "pics", List.of(g.get("image")),
                    "favorited", Boolean.TRUE.equals(g.get("isCollect")) ? 1 : 0, "bid", g.getOrDefault("bid", 0), "shop", shop.isEmpty() ? null : shop));
            return g;
        });
        on("scaddcart", r -> {
            long uid = r.login();
            Map<String, Object> g = s.find("goods", "goods_id", r.need("gid"));
            long n = Math.max(1, r.num("num", 1));
            if (n > num(g.get("stock"))) throw new SiteServer.Fail(400, "库存不足");
            List<Map<String, Object>> had = s.where("cart", "uid", uid, "gid", g.get("goods_id"), "path", r.str("path"));
            if (!had.isEmpty()) had.get(0).put("num", num(had.get(0).get("num")) + n);
            else s.insert("cart", "id", obj("uid", uid, "gid", g.get("goods_id"), "title", g.get("name"), "stock", g.get("stock"), "price", g.get("price"),
                    "image", g.get("image"), "num", n, "path", r.str("path")));
            return obj("count", s.where("cart", "uid", uid).size(), "msg", "已加入购物车");
        });
        on("sccartop", r -> {
            Map<String, Object> row = s.find("cart", "id", r.need("id"));
            own(r, row);
            if (r.str("op").equals("del") || r.str("op").equals("delete")) s.table("cart").remove(row);
            else if (r.num("num", 0) > 0) row.put("num", r.num("num", 0));
            return obj("msg", "已更新");
        });
        on("scaddform", r -> {
            r.login();
            Map<String, Object> out = pageOf("brandadminform");
            if (r.num("gid", r.num("id", 0)) > 0) out.put("goods", s.find("goods", "goods_id", r.num("gid", r.num("id", 0))));
            return out;
        });
        on("scaddsave", r -> {
            Map<String, Object> row = save(r, "goods", "goods_id", "gid", "name", "price1");
            row.putAll(obj("price", r.str("price1"), "market_price", r.str("price2"), "stock", num(r.str("amount")), "bid", num(r.str("store_id")),
                    "cat", num(r.str("type")), "desc", r.str("brief"), "sales", 0,
                    "image", r.str("cover_image").isEmpty() ? "/img/goods" + row.get("goods_id") + ".png" : r.str("cover_image")));
            // The promotion list that the form's commodity type names (2 拼团, 3 限时抢购, 6 预售, 7 砍价, 9 批发).
            String promo = Map.of("2", "pt", "3", "qg", "6", "sdj", "7", "kj", "9", "pf").get(r.str("commodity_type"));
            row.put("promos", promo == null ? List.of() : List.of(promo));
            return obj("gid", row.get("goods_id"), "msg", "保存成功");
        });
        on("kjstart", r -> {
            long uid = r.login();
            Map<String, Object> g = s.find("goods", "goods_id", r.need("gid"));
            List<Map<String, Object>> had = s.where("bargains", "uid", uid, "gid", g.get("goods_id"));
            had.removeIf(k -> kjStatus(k) == 7); // an expired bargain doesn't stop a new one
            if (!had.isEmpty()) return obj("kid", had.get(0).get("kid"), "msg", "你已发起过砍价");
            Map<String, Object> k = s.insert("bargains", "kid", obj("uid", uid, "gid", g.get("goods_id"),
                    "price", g.get("price"), "cut", 0.0, "helpers", new ArrayList<>()));
            return obj("kid", k.get("kid"), "msg", "砍价已发起");
        });
        on("kjcut", r -> {
            long uid = r.login();
            // The site lets only members with a bound phone cut (kjitem's gate "phone").
            if (String.valueOf(r.user().getOrDefault("mobile", "")).isEmpty()) throw new SiteServer.Fail(403, "请先绑定手机号");
            Map<String, Object> k = s.find("bargains", "kid", r.need("kid"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> helpers = (List<Map<String, Object>>) k.get("helpers");
            if (helpers.stream().anyMatch(h -> num(h.get("uid")) == uid)) throw new SiteServer.Fail(403, "你已经帮砍过了");
            if (kjStatus(k) != 0) throw new SiteServer.Fail(400, kjStatus(k) == 1 ? "已砍到底价" : "砍价已过期");
            // A cut takes a tenth of what is left between the market price and the floor, within the merchant's bounds
            // (at least a cent, never past the floor).
            Map<String, Object> g = s.find("goods", "goods_id", k.get("gid"));
            double left = kjLeft(k), tenth = Math.max(kjBound(g, "kj_min_price", 0.01), Math.round(left * 10) / 100.0);
            double cut = Math.min(left, Math.min(kjBound(g, "kj_max_price", left), tenth));
            // Each helper is kept with his name and the amount he cut, as the page's 帮砍亲友团 rows (KjInfo) read them.
            helpers.add(obj("uid", uid, "username", r.user().get("username"), "price", cut));
            k.put("cut", Math.round((((Number) k.get("cut")).doubleValue() + cut) * 100) / 100.0);
            return obj("price", cut, "total", k.get("cut"), "msg", "砍掉了 " + cut + " 元");
        });
        on("comment", r -> {
            long uid = r.login();
            if (r.any("message", "content").isEmpty()) throw new SiteServer.Fail(400, "缺少参数 message");
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", r.any("type", "kind"), "ref", r.any("id", "tid", "pid"),
                    "uid", uid, "content", r.any("message", "content")));
            return obj("cid", c.get("cid"), "msg", "评论成功");
        });
        on("toutiaocomment", r -> {
            long uid = r.login();
            Map<String, Object> a = s.find("articles", "aid", r.need("id"));
            s.insert("comments", "cid", obj("kind", "toutiao", "ref", a.get("aid"), "uid", uid, "content", r.need("message"),
                    "rid", r.str("rid")));
            return obj("pending", false, "comments", s.where("comments", "kind", "toutiao", "ref", a.get("aid")).size(), "msg", "评论成功");
        });
        on("toutiaocommentdel", s.actions.get("commentdel"));
        // A reward is an order of the given price; the app opens its pay_url.
        on("toutiaorewardpay", r -> {
            Map<String, Object> a = s.find("articles", "aid", r.need("id"));
            Map<String, Object> o = order(r, "toutiaoreward", r.need("price"), "打赏 " + a.get("title"));
            s.find("orders", "orderid", o.get("orderid")).put("aid", a.get("aid"));
            o.put("pay_url", o.get("payUrl"));
            return o;
        });
        on("shdcomment", r -> {
            long uid = r.login();
            Map<String, Object> c = s.insert("comments", "cid", obj("kind", "shd", "ref", r.need("nid"), "uid", uid,
                    "content", r.any("message", "content"), "rid", r.str("rid")));
            return obj("cid", c.get("cid"), "msg", "评论成功", "comments", count("comments", "kind", "shd", "ref", c.get("ref")));
        });
        on("toutiaoapplypost", r -> obj("id", save(r, "toutiao_applies", "id", "id").get("id"), "msg", "已提交，等待审核"));
        on("essubmit", r -> {
            // A second-hand item is kept as a local post (its text is its title) and opened as one by local_id.
            Map<String, Object> row = save(r, "locals", "lid", "lid", "content");
            row.put("title", row.get("content"));
            return obj("id", row.get("lid"), "local_id", row.get("lid"), "msg", "发布成功");
        });
        on("djtel", r -> {
            r.login();
            Map<String, Object> d = s.find("dj_srvs", "lid", r.need("lid"));
            return obj("tel", d.get("tel"), "lxr", d.getOrDefault("lxr", ""), "payurl", "");
        });
        on("jysave", r -> {
            long uid = r.login();
            Map<String, Object> u = s.find("users", "uid", uid);
            // 择偶要求 (part cond) is what the member looks for: a row of its own, apart from his own values.
            if ("cond".equals(r.str("part"))) u = s.where("jyconds", "uid", uid).stream().findFirst().orElseGet(() -> s.insert("jyconds", "id", obj("uid", uid)));
            u.putAll(fieldsOf(r));
            if ("monolog".equals(r.str("part"))) u.put("monolog", r.need("content"));
            return obj("msg", "保存成功");
        });
        // A gift of the jyvip page's list, paid in the sender's credits and kept as the member's.
        on("jygift", r -> {
            Map<String, Object> me = r.user(), gift = null;
            s.find("users", "uid", r.need("uid"));
            for (Object g : (List<?>) pageOf("jyvip").getOrDefault("gifts", new ArrayList<>())) {
                if (r.need("giftid").equals(String.valueOf(castMap(g).get("id")))) gift = castMap(g);
            }
            if (gift == null) throw new SiteServer.Fail(404, "礼物不存在");
            if (num(me.get("credits")) < num(gift.get("cost"))) throw new SiteServer.Fail(400, "积分不足");
            me.put("credits", num(me.get("credits")) - num(gift.get("cost")));
            s.insert("jygifts", "id", obj("uid", r.uid, "to", r.num("uid", 0), "giftid", gift.get("id")));
            return obj("msg", "已送出「" + gift.get("name") + "」");
        });
        // A pinning plan (meal: its index) of cash is an order of its price; another, or pinning by days, is paid in credits,
        // a member's free pins first.
        on("jytop", r -> {
            Map<String, Object> page = pageOf("jyvip"), me = r.user();
            List<?> meals = (List<?>) page.getOrDefault("meals", List.of());
            long i = r.num("meal", -1), days = r.num("days", 0), cost = num(page.get("topCost")) * days;
            if (i >= 0 && i < meals.size()) {
                Map<String, Object> meal = castMap(meals.get((int) i));
                if (Boolean.TRUE.equals(meal.get("cash"))) return order(r, "jytop", meal.get("price"), "置顶 " + meal.get("day") + " 天");
                days = num(meal.get("day"));
                cost = Math.round(Double.parseDouble(String.valueOf(meal.get("price"))));
            }
            if (days <= 0) throw new SiteServer.Fail(400, "请选择置顶天数");
            jyUse(r, "top", cost);
            me.put("topetime", Math.max(now(), num(me.get("topetime"))) + days * 86400);
            return obj("msg", "已置顶 " + days + " 天");
        });
        on("jyrefresh", r -> {
            jyUse(r, "refresh", num(pageOf("jyvip").get("refreshCost")));
            s.find("users", "uid", r.login()).put("refreshed", now());
            return obj("msg", "已刷新");
        });
        on("lginvite", r -> {
            long uid = r.login();
            if (r.str("do").equals("status")) {
                Map<String, Object> inv = s.find("invites", "id", r.need("id"));
                if (num(s.find("resumes", "id", inv.get("rid")).get("uid")) != uid) throw new SiteServer.Fail(403, "没有权限");
                inv.put("status", r.num("status", 1));
                return obj("msg", r.num("status", 1) == 2 ? "已同意面试" : "已拒绝面试");
            }
            s.find("resumes", "id", r.any("getrid", "rid"));
            s.insert("invites", "id", obj("uid", uid, "rid", r.any("getrid", "rid"), "status", 0, "name", r.str("name"), "tel", r.str("tel"),
                    "interview_time", r.str("interview_time"), "address", r.str("address"), "remarks", r.str("remarks")));
            return obj("msg", "已邀请");
        });
        on("qzreward", r -> {
            Map<String, Object> out = order(r, "qzreward", r.any("price", "money", "amount"), "打赏 " + s.find("qzposts", "aid", r.any("aid", "id")).get("content"));
            s.find("orders", "orderid", out.get("orderid")).putAll(obj("qid", r.num("qid", 0), "aid", r.num("aid", 0)));
            out.put("pay_url", out.get("payUrl"));
            return out;
        });
        // WeChat Pay and Alipay are billing services, not rebuilt: the order stays unpaid here.
        on("qbpaygo", r -> {
            Map<String, Object> o = payOrder(r);
            String method = r.need("method");
            if (!method.equals("wxpay") && !method.equals("alipay")) throw new SiteServer.Fail(400, "不支持的支付方式");
            return obj("pay_url", s.base() + "/pay?orderid=" + o.get("orderid") + "&method=" + method, "scheme", "", "referer", s.base());
        });
        // The errand flow's acts (the rider's transfer sends to_uid): the same as rtact's.
        on("rtflow", this::ptAct);
        on("rtwork", r -> {
            Map<String, Object> u = s.find("users", "uid", r.login());
            u.put("working", num(u.get("working")) == 0 ? 1 : 0);
            return obj("working", num(u.get("working")) == 1, "msg", num(u.get("working")) == 1 ? "已开工" : "已收工");
        });
        on("sqform", r -> pageOf("sqform"));
        // Each application is a new row; the id the form sends is the store's.
        on("sqapply", r -> {
            Map<String, Object> f = fieldsOf(r);
            f.put("store", f.remove("id"));
            f.put("uid", r.login());
            return obj("id", s.insert("store_applies", "id", f).get("id"), "msg", "已提交，等待审核");
        });
        // The site's login cookies for the in-app browser: prefix, salt key and the auth value.
        on("websso", r -> {
            r.login();
            return obj("pre", "sq_", "saltkey", s.newToken().substring(0, 8), "auth", r.uid + "\t" + r.str("token"), "path", "/",
                    "ttl", 43200);
        });
    }

    // ---- the areas of ApiClient's later members, over the same store helpers ----

    /** Rows of a table narrowed by column/param pairs (an empty or 0 param matches all) and the keyword, newest first. */
    List<Map<String, Object>> filter(SiteServer.Req r, String table, String... colParams) {
        List<Map<String, Object>> out = new ArrayList<>(s.table(table));
        for (int i = 0; i < colParams.length; i += 2) {
            String col = colParams[i], v = r.str(colParams[i + 1]);
            if (!v.isEmpty() && !v.equals("0") && !v.startsWith("-")) out.removeIf(row -> !v.equals(String.valueOf(row.get(col))));
        }
        return newest(matching(out, r.any("keyword", "kw"), "title", "name", "subject", "content", "intro"), "dateline");
    }

    /** A page ("items") of filter()'s rows, each with the viewer's marks and its poster. */
    Map<String, Object> list(SiteServer.Req r, String table, String kind, String idKey, String... colParams) {
        return page(r, rows(filter(r, table, colParams), kind, idKey, r.uid), "items");
    }

    /** A page ("items") of rows, each shaped by a view. */
    Map<String, Object> list(SiteServer.Req r, List<Map<String, Object>> rows, java.util.function.Function<Map<String, Object>, Object> view) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) out.add(view.apply(row));
        return page(r, out, "items");
    }

    int count(String table, Object... keyValues) {
        return s.where(table, keyValues).size();
    }

    /** A user as a person of a list (ResponseParsers.parseUserPage). */
    Map<String, Object> person(Object uid, long viewer) {
        Map<String, Object> a = author(uid);
        a.putAll(obj("time_ago", "", "followed", s.marked("follows", viewer, "user", String.valueOf(num(uid))), "is_me", num(uid) == viewer));
        return a;
    }

    /** The user's order by its number (orderid) or its oid. */
    Map<String, Object> myOrder(SiteServer.Req r, String param) {
        String id = r.need(param);
        List<Map<String, Object>> rows = s.where("orders", "orderid", id);
        Map<String, Object> o = rows.isEmpty() ? s.find("orders", "oid", id) : rows.get(0);
        own(r, o);
        return o;
    }

    static String statusText(Object status) {
        long st = num(status);
        return st < 0 ? "已取消" : st == 0 ? "待支付" : st == 1 ? "已支付" : "已完成";
    }

    /** An order as a ScoOrder / PtCard / DjOrder reads it. */
    Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> out = new LinkedHashMap<>(o);
        out.putAll(obj("oid", o.get("orderid"), "status_text", statusText(o.get("status")), "statusText", statusText(o.get("status")),
                "date_text", ago(o.get("dateline")), "date", ago(o.get("dateline")), "total", o.get("price"), "own", true,
                "title", o.get("subject"), "content", o.get("subject"), "addtime", o.get("dateline"), "paid", num(o.get("status")) > 0,
                "username", author(o.get("uid")).get("username"), "pay_url", s.base() + "/pay?orderid=" + o.get("orderid"),
                "items", List.of(obj("gid", o.getOrDefault("gid", 0), "name", o.get("subject"), "pic", o.getOrDefault("pic", ""),
                        "price", o.get("price"), "num", o.getOrDefault("num", 1)))));
        return out;
    }

    /** A shop order as ScoOrder reads it: its shop and the actions its status allows. */
    Map<String, Object> scOrder(Map<String, Object> o) {
        Map<String, Object> out = orderView(o);
        Map<String, Object> shop = storeOf(o.getOrDefault("gid", 0));
        out.put("shop", shop.isEmpty() ? obj() : obj("bid", shop.get("id"), "name", shop.get("name")));
        long st = num(o.get("status"));
        out.put("actions", st == 0 ? List.of(obj("act", "pay", "label", "去支付", "url", out.get("pay_url")), obj("act", "cancel", "label", "取消订单"))
                : st == 1 ? List.of(obj("act", "receipt", "label", "确认收货")) : List.of(obj("act", "del", "label", "删除订单")));
        // How it was paid (the cashier's balance), else the payment chosen at checkout; the fare as the order keeps it.
        out.put("pay_text", "balance".equals(o.get("method")) ? "余额支付" : label(scPayments(), o.getOrDefault("payment", "")));
        out.put("fare", o.getOrDefault("fare", "0.00"));
        castMap(((List<?>) out.get("items")).get(0)).put("fare", out.get("fare"));
        return out;
    }

    /** The ways a shop order can be paid (scbuyform's payment keys). */
    static List<Object> scPayments() {
        return List.of(obj("key", "1", "value", "1", "name", "微信支付", "label", "微信支付"), obj("key", "2", "value", "2", "name", "余额支付", "label", "余额支付"));
    }

    /** The fare of one goods: the one the merchant typed (fare type 999999), else none. */
    static double fareOf(Map<String, Object> g) {
        return "999999".equals(String.valueOf(g.get("fare_desc"))) ? Double.parseDouble(String.valueOf(g.get("fare"))) : 0;
    }

    /** Adds to the order that order() has just kept. */
    Map<String, Object> orderWith(Map<String, Object> answer, Object... keyValues) {
        s.table("orders").get(0).putAll(obj(keyValues));
        answer.put("oid", s.table("orders").get(0).get("oid"));
        answer.put("pay_url", answer.get("payUrl"));
        return answer;
    }

    /** Follows, people, notices, chats, tabs and the small reports. */
    private void people() {
        on("follow", r -> {
            String ref = String.valueOf(s.find("users", "uid", r.need("uid")).get("uid"));
            boolean on = r.str("on").isEmpty() ? s.marked("follows", r.uid, "user", ref) : mark(r, "follows", "user", ref);
            return obj("followed", on, "msg", on ? "已关注" : "已取消关注");
        });
        on("follows", r -> {
            String uid = String.valueOf(r.num("uid", 0) > 0 ? r.num("uid", 0) : r.login());
            boolean fans = r.str("tab").equals("fans");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : fans ? s.where("follows", "kind", "user", "ref", uid) : s.where("follows", "kind", "user", "uid", uid)) {
                out.add(person(fans ? f.get("uid") : f.get("ref"), r.uid));
            }
            return page(r, out, "items");
        });
        on("qzmembers", r -> {
            List<Object> out = new ArrayList<>();
            for (Object uid : memberUids(s.find("circles", "id", r.need("id")))) {
                Map<String, Object> p = person(uid, r.uid);
                if (String.valueOf(p.get("username")).contains(r.str("name"))) out.add(p);
            }
            return page(r, out, "items");
        });
        on("space", r -> {
            Map<String, Object> u = user(s.find("users", "uid", r.need("uid")));
            u.putAll(obj("statThreads", count("threads", "uid", u.get("uid")), "statReplies", count("posts", "uid", u.get("uid")),
                    "statLocals", count("locals", "uid", u.get("uid")), "statFavorites", count("favorites", "uid", u.get("uid")),
                    "bio", u.get("sign"), "city", cityName(u.get("city")), "threads", threads(newest(s.where("threads", "uid", u.get("uid")), "dateline"), r.uid),
                    "replies", spaceReplies(u.get("uid")),
                    "followed", s.marked("follows", r.uid, "user", String.valueOf(u.get("uid")))));
            return u;
        });
        on("profile", r -> {
            if (r.uid == 0) return obj("logged", false, "uid", 0);
            Map<String, Object> u = user(r.user());
            u.putAll(obj("logged", true, "threads", count("threads", "uid", r.uid), "posts", count("posts", "uid", r.uid),
                    "statThreads", count("threads", "uid", r.uid), "statReplies", count("posts", "uid", r.uid),
                    "statLocals", count("locals", "uid", r.uid), "statFavorites", count("favorites", "uid", r.uid),
                    "newPm", count("messages", "to", r.uid, "read", 0)));
            return u;
        });
        on("qzauthor", r -> {
            Map<String, Object> a = author(s.find("users", "uid", r.need("uid")).get("uid"));
            String ref = String.valueOf(a.get("uid"));
            a.putAll(obj("group", a.get("groupname"), "bio", s.find("users", "uid", ref).get("sign"), "posts", count("qzposts", "uid", ref),
                    "follows", count("follows", "kind", "user", "uid", ref), "fans", count("follows", "kind", "user", "ref", ref),
                    "followed", s.marked("follows", r.uid, "user", ref), "me", ref.equals(String.valueOf(r.uid))));
            return a;
        });
        on("resolveuser", r -> obj("uid", s.find("users", "username", r.need("name")).get("uid")));
        on("poke", r -> {
            long uid = r.login();
            Map<String, Object> to = s.find("users", "uid", r.need("uid"));
            s.insert("notices", "id", obj("uid", to.get("uid"), "kind", "poke", "type", "互动", "label", "互动", "title",
                    author(uid).get("username") + " 戳了你一下", "text", r.str("text"), "url", "", "read", 0));
            return obj("msg", "已发送");
        });
        // type thread / forum / member (else), ranked by the order key (thread: replies, views, favtimes,
        // heats; forum: threads; member: post, credit, onlinetime, credits). since (today / thisweek / thismonth,
        // none for all) keeps the threads posted from the start of that UTC day, week (Monday) or month on.
        on("ranklist", r -> {
            String type = r.str("type");
            String by = r.str("order").isEmpty() ? "credits" : r.str("order");
            java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
            long from = 86400 * switch (r.str("since")) {
                case "today" -> day.toEpochDay();
                case "thisweek" -> day.with(java.time.DayOfWeek.MONDAY).toEpochDay();
                case "thismonth" -> day.withDayOfMonth(1).toEpochDay();
                default -> 0;
            };
            List<Map<String, Object>> rows = new ArrayList<>();
            if (type.equals("thread")) for (Object o : threads(s.table("threads"), r.uid)) {
                Map<String, Object> t = castMap(o);
                if (num(t.get("dateline")) < from) continue;
                rows.add(obj("itemId", t.get("id"), "title", t.get("title"), "board", t.get("board"), "author", t.get("author"),
                        "timeAgo", t.get("timeAgo"), "replies", t.get("replies"), "views", t.get("views"), "favtimes", t.get("favCount"),
                        "heats", t.get("heats")));
            } else if (type.equals("forum")) for (Object o : boards(s.table("boards"), r.uid)) {
                Map<String, Object> b = castMap(o);
                b.put("itemId", b.get("id"));
                rows.add(b);
            } else for (Map<String, Object> u : s.table("users")) {
                Map<String, Object> a = author(u.get("uid"));
                a.putAll(obj("itemId", u.get("uid"), "credits", u.get("credits"), "credit", u.get("credits"), "threads", count("threads", "uid", u.get("uid")),
                        "posts", count("posts", "uid", u.get("uid")), "post", count("posts", "uid", u.get("uid")), "onlinetime", 0));
                rows.add(a);
            }
            rows.sort((x, y) -> Long.compare(num(y.get(by)), num(x.get(by))));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> row : rows.subList(0, Math.min((int) r.num("size", 20), rows.size()))) {
                row.putAll(obj("rank", items.size() + 1, "type", type, "view", type, "value", num(row.get(by))));
                items.add(row);
            }
            return obj("type", type, "view", type, "orderby", by, "items", items);
        });
        on("unread", r -> obj("count", r.uid == 0 ? 0 : count("notices", "uid", r.uid, "read", 0) + count("messages", "to", r.uid, "read", 0)));
        on("noticeread", r -> {
            long uid = r.login();
            List<String> ids = List.of(r.str("ids").split(","));
            for (Map<String, Object> n : s.where("notices", "uid", uid, "kind", r.str("kind"))) {
                if (r.str("all").equals("1") || ids.contains(String.valueOf(n.get("id")))) n.put("read", 1);
            }
            return obj("msg", "已读");
        });
        on("notify", r -> {
            Map<String, Object> chats = castMap(s.actions.get("chats").handle(r));
            Map<String, Object> notices = castMap(s.actions.get("notices").handle(r));
            return obj("chats", chats.get("rooms"), "items", notices.get("items"), "unread", num(chats.get("unread")) + num(notices.get("unread")));
        });
        on("chatlog", r -> {
            long uid = r.login();
            // peer 0 is the chat square: every message sent to 0, seen by all.
            long peer = r.num("peer", 0) == 0 ? 0 : num(s.find("users", "uid", r.need("peer")).get("uid"));
            List<Object> msgs = new ArrayList<>();
            for (Map<String, Object> m : s.table("messages")) {
                boolean mine = num(m.get("from")) == uid && num(m.get("to")) == peer;
                boolean square = peer == 0 && num(m.get("to")) == 0;
                if (!mine && !square && !(num(m.get("from")) == peer && num(m.get("to")) == uid)) continue;
                if (num(m.get("dateline")) <= r.num("since", 0)) continue;
                if (!mine) m.put("read", 1);
                msgs.add(0, chatMessage(m, uid));
            }
            Map<String, Object> out = page(r, msgs, "msgs");
            out.put("peer", peer == 0 ? obj("uid", 0, "name", "聊天广场") : person(peer, uid));
            return out;
        });
        on("chatsend", r -> {
            long uid = r.login();
            if (r.num("peer", 0) != 0) s.find("users", "uid", r.need("peer"));
            return chatMessage(s.insert("messages", "id", obj("from", uid, "to", r.num("peer", 0), "text", r.need("text"), "read", 0)), uid);
        });
        on("mytabs", r -> {
            List<Map<String, Object>> mine = s.where("tabs", "uid", r.login());
            List<Object> items = new ArrayList<>();
            if (mine.isEmpty()) {
                int i = 0;
                for (Object t : (List<?>) s.config.get("home_tabs")) items.add(obj("key", castMap(t).get("key"), "name", castMap(t).get("name"), "enabled", 1, "sort", i++));
            } else items.addAll(mine);
            return obj("items", items);
        });
        on("savetabs", r -> {
            long uid = r.login();
            s.table("tabs").removeAll(s.where("tabs", "uid", uid));
            for (Object t : (List<?>) Json.parse(r.need("tabs"))) {
                Map<String, Object> row = new LinkedHashMap<>(castMap(t));
                row.put("uid", uid);
                s.table("tabs").add(row);
            }
            return obj("msg", "已保存");
        });
        on("boot", r -> {
            s.table("boots").add(obj("uid", r.uid, "dateline", now()));
            return obj("msg", "ok");
        });
        on("adlog", r -> {
            s.table("adlogs").add(obj("type", r.str("type"), "ids", r.str("ids"), "uid", r.uid, "dateline", now()));
            return obj("msg", "ok");
        });
        on("report", r -> {
            if (r.str("cid").isEmpty()) { // the online report form (lid, url, type, content, name, tel, pics)
                for (Object k : (List<?>) castMap(pageOf("reportform")).getOrDefault("must", new ArrayList<>())) r.need(String.valueOf(k));
                Map<String, Object> row = fieldsOf(r);
                row.put("uid", r.uid);
                s.insert("reports", "id", row);
                return obj("msg", "举报已提交");
            }
            s.insert("reports", "id", obj("uid", r.login(), "cid", r.need("cid"), "reason", r.need("reason")));
            return obj("msg", "举报已提交");
        });
        on("support", r -> {
            postOf(r.need("pid"));
            mark(r, "likes", "post", r.str("pid"));
            return obj("count", count("likes", "kind", "post", "ref", r.str("pid")));
        });
        on("postmodify", r -> {
            r.login();
            postOf(r.need("pid")).put("modify", r.need("modify"));
            return obj("msg", "已修改");
        });
        on("moderate", r -> {
            String act = r.need("do");
            // A floor's poster (with no pid, the thread's) edits its text himself; every other act is an admin's.
            Map<String, Object> floor = act.equals("edit") ? editedPost(r) : null;
            if (!"admin".equals(r.user().get("role")) && (floor == null || num(floor.get("uid")) != r.uid)) throw new SiteServer.Fail(403, "没有权限");
            if (floor != null) floor.put("message", r.need("message"));
            // The form's act (do) on its thread: what the thread shows changes, every act is logged.
            Map<String, Object> t = s.find("threads", "tid", r.need("tid"));
            if (act.equals("highlight")) t.put("highlight", r.any("color", "highlight_color", "value").isEmpty() ? 1 : r.any("color", "highlight_color", "value"));
            if (act.equals("close") || act.equals("open")) t.put("closed", act.equals("close") ? 1 : 0);
            s.insert("modlogs", "id", fieldsOf(r));
            return obj("msg", "操作成功");
        });
    }

    /** A chat message as JsonModelParser.parseChatMessage reads it. */
    Map<String, Object> chatMessage(Map<String, Object> m, long viewer) {
        Map<String, Object> a = author(m.get("from"));
        return obj("id", m.get("id"), "uid", m.get("from"), "name", a.get("username"), "avatar", a.get("avatar"),
                "mine", num(m.get("from")) == viewer, "text", m.get("text"), "type", 0, "ts", m.get("dateline"), "time", ago(m.get("dateline")));
    }

    /** Site-set pages (forms, metas, documents) from the seed, regions and designed pages. */
    private void pages() {
        for (String name : List.of("modform", "reportform", "ratemeta", "pubtypes", "localform", "jyform", "djrate", "ptrule",
                "sccats", "toutiaoapplyform", "channelform", "lgmeta", "hdmeta", "sqmeta", "shdmeta")) {
            on(name, r -> {
                Map<String, Object> out = pageOf(name);
                // The board's forms load lgmeta first: a resume form opens on no resume until lgresume hands it one (resumeForm).
                if (name.equals("lgmeta")) resumeForm.remove(r.uid);
                // Editing a floor (with no pid, the thread's first post) asks for its text, as it stands, under an edit's own title and tip.
                if (name.equals("modform") && r.str("act").equals("edit")) out.putAll(obj("title", r.num("pid", 0) > 0 ? "编辑楼层" : "编辑主题", "tip", "修改内容后提交，帖子即显示新的内容",
                        "fields", List.of(obj("key", "message", "label", "内容", "type", "textarea", "value", editedPost(r).get("message")))));
                // Editing a channel post (an id) asks for its fields as they stand: each field's value is the post's.
                if (name.equals("channelform") && r.num("id", 0) > 0) out.put("fields", filled(out.get("fields"), s.find("chan_posts", "id", r.num("id", 0)), "key"));
                out.putAll(obj("login", r.uid != 0, "logged", r.uid != 0, "canPost", r.uid != 0));
                for (String k : List.of("id", "tid", "pid", "fid", "url", "channel", "act")) if (!r.str(k).isEmpty()) out.putIfAbsent(k, r.str(k));
                return out;
            });
        }
        on("pubform", s.actions.get("pubtypes"));
        SiteServer.Handler form = s.actions.get("localform");
        on("localform", r -> {
            // The form of the chosen category: cat, sub and cid as asked, the site's categories to pick from.
            Map<String, Object> out = castMap(form.handle(r));
            out.putAll(obj("cat", r.num("cat_id", 0), "sub", r.num("sub_cat_id", 0), "cid", r.num("city_id", 0),
                    "cats", s.config.getOrDefault("local_cats", new ArrayList<>())));
            return out;
        });
        on("doc", r -> {
            Map<String, Object> d = s.find("docs", "k", r.need("key"));
            return obj("key", d.get("k"), "title", d.get("title"), "text", d.get("content"), "updateDate", d.getOrDefault("dateline", 0));
        });
        on("update", r -> {
            Map<String, Object> app = castMap(s.config.get("app"));
            String pkg = "zssq-" + app.get("version_code") + ".apk";
            return obj("hasUpdate", num(app.get("version_code")) > r.num("version_code", num(app.get("version_code"))), "forceUpdate", app.get("force"),
                    "currentCode", app.get("version_code"), "app", obj("version_code", app.get("version_code"), "version_name", app.get("version_name"),
                            "apk_url", s.base() + "/dl/" + pkg, "apk_size", SiteServer.updatePackage(pkg).getBytes(StandardCharsets.UTF_8).length,
                            "apk_md5", SiteServer.md5(SiteServer.updatePackage(pkg)), "download_page", s.base() + "/dl/", "update_log", app.get("desc"),
                            "force_update", app.get("force")));
        });
        // A page by its key, or (no key) by the type the app opens it as (DiyActivity's type, a shop area's number).
        on("diypage", r -> r.str("key").isEmpty() ? s.find("diypages", "type", r.need("type")) : s.find("diypages", "pageKey", r.str("key")));
        on("diylink", r -> {
            Map<String, Object> p = s.find("diypages", "pageKey", r.need("key"));
            return obj("kind", "diy", "key", p.get("pageKey"), "url", "", "action", "diypage", "args", obj("key", p.get("pageKey")), "name", p.get("title"));
        });
        on("regions", r -> {
            long parent = r.num("parent", 0);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> g : s.where("regions", "parent", parent)) {
                Map<String, Object> node = new LinkedHashMap<>(g);
                node.putAll(obj("leaf", s.where("regions", "parent", g.get("value")).isEmpty(), "id", g.get("value"), "name", g.get("label")));
                items.add(node);
            }
            return obj("items", items, "parent", parent == 0 ? obj("value", 0, "label", "全部") : s.find("regions", "value", parent));
        });
        on("cities", r -> {
            List<Object> groups = new ArrayList<>();
            List<Object> hot = new ArrayList<>();
            // Each city as the pickers read it (CityPickerDialog's CatNode): its id and name.
            java.util.function.Function<Map<String, Object>, Object> city = c -> obj("id", c.get("value"), "name", c.get("label"));
            for (Map<String, Object> g : s.where("regions", "parent", 0)) {
                groups.add(obj("id", g.get("value"), "name", g.get("label"), "cities", s.where("regions", "parent", g.get("value")).stream().map(city).toList()));
                s.where("regions", "parent", g.get("value"), "hot", true).stream().map(city).forEach(hot::add);
            }
            return obj("groups", groups, "hot", hot);
        });
        on("sites", r -> {
            List<Object> groups = new ArrayList<>();
            List<Object> hot = new ArrayList<>();
            // groups: every sub-site (the cities under each province), each with its index letter.
            for (Map<String, Object> g : s.where("regions", "parent", 0)) {
                for (Map<String, Object> c : s.where("regions", "parent", g.get("value"))) {
                    Map<String, Object> site = obj("id", c.get("value"), "name", c.get("label"), "letter", c.getOrDefault("letter", ""),
                            "hot", Boolean.TRUE.equals(c.get("hot")), "num", count("locals", "city", c.get("value")));
                    groups.add(site);
                    if (Boolean.TRUE.equals(c.get("hot"))) hot.add(site);
                }
            }
            return obj("current", r.num("fz_id", 0), "groups", groups, "hot", hot, "total", obj("id", 0, "name", "全部", "num", s.table("locals").size()));
        });
        on("mypage", r -> {
            long uid = r.num("uid", 0) > 0 ? r.num("uid", 0) : r.login();
            String key = r.need("key");
            Map<String, Object> out = pageOf("mypage");
            List<Object> rows = new ArrayList<>();
            // rw (积分兑换, also where 去赚积分 leads): the user's points exchanges, kept in orders, each opening its order.
            boolean rw = key.equals("rw");
            for (Map<String, Object> row : newest(rw ? s.where("orders", "uid", uid, "kind", "jf") : s.where(key, "uid", uid), "dateline")) {
                Map<String, Object> o = new LinkedHashMap<>(row);
                o.putIfAbsent("title", row.getOrDefault("subject", row.getOrDefault("name", "")));
                o.put("time", ago(row.get("dateline")));
                if (rw) o.putAll(obj("status", statusText(row.get("status")), "link", obj("kind", "app", "action", "jforder", "args", obj("oid", row.get("oid")))));
                rows.add(o);
            }
            Map<String, Object> p = s.page(r, rows);
            out.putAll(obj("page", key, "tab", r.str("tab"), "rows", p.get("list"), "total", p.get("total"), "pageNo", p.get("page"),
                    "hasMore", p.get("more")));
            return out;
        });
        on("mypageact", r -> {
            String key = r.need("key");
            Map<String, Object> row = null;
            for (Map<String, Object> x : s.table(key)) if (String.valueOf(x.get("id")).equals(r.need("id"))) row = x;
            if (row == null) throw new SiteServer.Fail(404, "内容不存在或已删除");
            own(r, row);
            if (r.need("act").equals("delete")) s.table(key).remove(row);
            else row.put(r.str("act"), r.str("value"));
            return obj("msg", "操作成功", "url", "", "refresh", true);
        });
    }

    /** A member's replies as the space page lists them: the thread, its title and the reply. */
    List<Object> spaceReplies(Object uid) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : newest(s.where("posts", "uid", uid), "dateline")) {
            out.add(obj("tid", p.get("tid"), "title", s.find("threads", "tid", p.get("tid")).get("subject"), "text", p.get("message"),
                    "time", p.get("dateline"), "timeAgo", ago(p.get("dateline"))));
        }
        return out;
    }

    /** A local listing as the feed pages and LocalDetail read it. */
    Map<String, Object> local(Map<String, Object> l, long viewer) {
        @SuppressWarnings("unchecked")
        Map<String, Object> o = (Map<String, Object>) rows(List.of(l), "local", "lid", viewer).get(0);
        String ref = String.valueOf(l.get("lid"));
        List<?> pics = l.get("pics") instanceof List ? (List<?>) l.get("pics") : new ArrayList<>();
        o.putAll(obj("id", l.get("lid"), "kind", "local", "type", "local", "summary", l.get("content"), "text", l.get("content"),
                "contentText", l.get("content"), "contentHtml", l.get("content"), "catId", l.get("cat"), "subId", l.get("sub"),
                "author", author(l.get("uid")), "timeAgo", ago(l.get("dateline")), "time_ago", ago(l.get("dateline")), "images", pics, "cover", pics.isEmpty() ? "" : pics.get(0),
                "praiseCount", count("likes", "kind", "local", "ref", ref), "praised", s.marked("likes", viewer, "local", ref),
                "commentCount", count("comments", "kind", "local", "ref", l.get("lid")), "collectCount", count("favorites", "kind", "local", "ref", ref),
                "collected", o.get("isCollect"), "hasTel", !String.valueOf(l.getOrDefault("tel", "")).isEmpty(),
                // The feed rows' parser reads the counts and the phone flag under these names.
                "praise_count", count("likes", "kind", "local", "ref", ref), "comment_count", count("comments", "kind", "local", "ref", l.get("lid")),
                "has_tel", !String.valueOf(l.getOrDefault("tel", "")).isEmpty(),
                "cat", catName(l.get("cat"), null), "sub", catName(l.get("cat"), l.get("sub")), "city", cityName(l.get("city"))));
        o.remove("tel");
        return o;
    }

    /** The name of a local category (sub null) or of its sub-category, from the site's local_cats. */
    String catName(Object cat, Object sub) {
        for (Object c : (List<?>) s.config.get("local_cats")) {
            Map<String, Object> m = castMap(c);
            if (!String.valueOf(m.get("id")).equals(String.valueOf(cat))) continue;
            if (sub == null) return String.valueOf(m.get("name"));
            for (Object child : m.get("children") instanceof List ? (List<?>) m.get("children") : List.of()) {
                if (String.valueOf(castMap(child).get("id")).equals(String.valueOf(sub))) return String.valueOf(castMap(child).get("name"));
            }
        }
        return "";
    }

    /** The name of a city: the site's own city, else a region. */
    String cityName(Object id) {
        Map<String, Object> city = castMap(s.config.get("city"));
        if (id == null) return "";
        if (String.valueOf(city.get("id")).equals(String.valueOf(id))) return String.valueOf(city.get("name"));
        for (Map<String, Object> region : s.where("regions", "value", id)) return String.valueOf(region.get("label"));
        return "";
    }

    /** A comment as LocalComment, DjComment, ShdComment and ToutiaoComment read it. */
    Map<String, Object> comment(Map<String, Object> c, long viewer) {
        Map<String, Object> a = author(c.get("uid"));
        Map<String, Object> o = new LinkedHashMap<>(c);
        o.putAll(obj("author", a, "username", a.get("username"), "avatar", a.get("avatar"), "time_ago", ago(c.get("dateline")),
                "time_text", ago(c.get("dateline")), "can_delete", num(c.get("uid")) == viewer, "deletable", num(c.get("uid")) == viewer, "reply", new ArrayList<>()));
        return o;
    }

    /** The top comments, newest first; a reply (rid, the cid it answers) lists under the top comment its answers lead to, oldest first, naming whom it answers (toward). */
    Map<String, Object> comments(SiteServer.Req r, String kind, Object ref) {
        List<Map<String, Object>> rows = s.where("comments", "kind", kind, "ref", ref), top = new ArrayList<>();
        Map<Long, Map<String, Object>> views = new LinkedHashMap<>();
        for (Map<String, Object> c : rows) views.put(num(c.get("cid")), comment(c, r.uid));
        for (Map<String, Object> c : rows) {
            Map<String, Object> to = views.get(num(c.get("rid"))), root = to, view = views.get(num(c.get("cid")));
            while (root != null && views.containsKey(num(root.get("rid")))) root = views.get(num(root.get("rid")));
            if (root == null) top.add(c);
            else ((List<Object>) root.computeIfAbsent("replies", k -> new ArrayList<>())).add(0, view);
            view.put("toward", to == null ? "" : to.get("username"));
        }
        return list(r, newest(top, "dateline"), c -> views.get(num(c.get("cid"))));
    }

    /** Local listings and the phone book. */
    private void localMore() {
        on("localfeed", r -> {
            List<Map<String, Object>> rows = filter(r, "locals", "cat", "cat_id", "city", "city_id", "town", "town");
            // 热门 (tab hot) lists the most viewed first, 最新 and 推荐 the newest.
            return list(r, r.str("tab").equals("hot") ? newest(rows, "views") : rows, l -> local(l, r.uid));
        });
        on("locallist", r -> list(r, filter(r, "locals", "cat", "cat_id", "sub", "sub_cat_id", "city", "city_id", "town", "town"), l -> local(l, r.uid)));
        on("mylocals", r -> {
            long uid = r.num("uid", 0) > 0 ? r.num("uid", 0) : r.login();
            return list(r, newest(s.where("locals", "uid", uid), "dateline"), l -> local(l, r.uid));
        });
        on("localitem", r -> {
            Map<String, Object> l = s.find("locals", "lid", r.need("id"));
            l.put("views", num(l.get("views")) + 1);
            Map<String, Object> o = local(l, r.uid);
            o.putAll(obj("comments", comments(r, "local", l.get("lid")).get("items"), "contact", r.uid != 0 ? l.get("tel") : "",
                    "needLogin", r.uid == 0, "followed", s.marked("follows", r.uid, "user", String.valueOf(l.get("uid")))));
            return o;
        });
        on("localcomments", r -> comments(r, "local", s.find("locals", "lid", r.need("id")).get("lid")));
        on("localhome", r -> obj("fz", s.config.get("city"), "top", s.config.get("home_slides"), "bgColor", "",
                "blocks", List.of(obj("type", "cats", "items", s.config.get("local_cats")),
                        obj("type", "list", "items", list(r, newest(s.table("locals"), "dateline"), l -> local(l, r.uid)).get("items")))));
        on("localcenter", r -> {
            Map<String, Object> u = user(r.user());
            u.putAll(obj("tools", List.of(obj("key", "mylocals", "name", "我的发布", "num", count("locals", "uid", r.uid))),
                    "store", new ArrayList<>(), "vip", obj()));
            return u;
        });
        on("bmxlist", r -> {
            List<Map<String, Object>> found = filter(r, "bmx", "cat", "cate_id", "sub", "sub_id", "rid", "rid", "subrid", "subrid", "subsubrid", "subsubrid");
            // "hot" puts the most viewed first; "new" keeps filter()'s newest first.
            List<Object> out = rows(r.str("sort").equals("hot") ? newest(found, "views") : found, "bmx", "id", r.uid);
            out.forEach(this::bmxCat);
            return page(r, out, "items");
        });
        on("bmxitem", r -> {
            Map<String, Object> item = bmxCat(one(r, "bmx", "bmx", "id", "id"));
            return obj("item", item, "isMine", item.get("isOwner"), "edits", new ArrayList<>(), "mapUrl", "");
        });
    }

    /** A phone-book row as BmxItem reads it: its category's name under cat, the id under cat_id. */
    Map<String, Object> bmxCat(Object o) {
        Map<String, Object> row = castMap(o);
        row.put("cat_id", row.get("cat"));
        for (Object c : (List<?>) pageOf("bmxmeta").get("cats")) {
            if (String.valueOf(castMap(c).get("v")).equals(String.valueOf(row.get("cat_id")))) row.put("cat", castMap(c).get("name"));
        }
        return row;
    }

    /** A circle as Circle reads it. */
    Map<String, Object> circle(Map<String, Object> c, long viewer) {
        Map<String, Object> o = new LinkedHashMap<>(c);
        String ref = String.valueOf(c.get("id"));
        // The owner counts as a member of his circle, and as joined to it.
        long owner = num(c.get("uid"));
        List<Object> members = memberUids(c);
        o.putAll(obj("members", members.size(),
                "joined", viewer != 0 && (viewer == owner || s.marked("follows", viewer, "qz", ref)),
                "posts", count("qzposts", "qid", c.get("id")), "owner", viewer != 0 && num(c.get("uid")) == viewer,
                "ownerUid", c.get("uid"), "author", author(c.get("uid")),
                "can_cash", viewer != 0 && num(c.get("uid")) == viewer && Double.parseDouble(String.valueOf(c.getOrDefault("income", 0))) > 0 ? 1 : 0));
        // The owner's centre (UrlRouter.openQzUrl's qz_user) for the owner alone.
        if (viewer != 0 && viewer == owner) {
            o.put("owner_url", s.base() + "/plugin.php?id=aljtc_qz&act=qz_user&qid=" + c.get("id"));
            o.putAll(ownerSums(c));
        }
        List<Object> sample = new ArrayList<>();
        for (Object uid : members) sample.add(author(uid));
        o.put("membersSample", sample);
        return o;
    }

    /** Orders served rows most first by the sum of their counts; a tie keeps the rows' order (newest first). */
    static void mostFirst(List<Object> rows, String... counts) {
        mostFirst(rows, o -> {
            long n = 0;
            for (String c : counts) n += num(o.get(c));
            return n;
        });
    }

    /** Orders served rows most first by a value of each; a tie keeps the rows' order (newest first). */
    static void mostFirst(List<Object> rows, java.util.function.ToLongFunction<Map<String, Object>> value) {
        rows.sort((a, b) -> Long.compare(value.applyAsLong(castMap(b)), value.applyAsLong(castMap(a))));
    }

    /** Served circle posts in a sort row's order: view (or views) the most viewed first, hot the most liked and replied to; new as they come, newest first. */
    static void sortPosts(List<Object> posts, String key) {
        if (key.startsWith("view")) mostFirst(posts, "views");
        if (key.equals("hot")) mostFirst(posts, "likes", "replies");
    }

    /** A circle's members as qzmembers lists them: its owner first (he counts as one), then those who joined. */
    List<Object> memberUids(Map<String, Object> c) {
        long owner = num(c.get("uid"));
        List<Object> uids = new ArrayList<>(List.of(owner));
        for (Map<String, Object> f : s.where("follows", "kind", "qz", "ref", String.valueOf(c.get("id")))) if (num(f.get("uid")) != owner) uids.add(f.get("uid"));
        return uids;
    }

    /**
     * The owner centre's sums of a circle: its paid reward orders (not yet split, so pending) and its cash-outs;
     * the total is what is left to cash out, what was cashed out and what is pending.
     */
    Map<String, Object> ownerSums(Map<String, Object> c) {
        double pending = 0, cashed = 0;
        int orders = 0;
        for (Map<String, Object> o : s.where("orders", "qid", c.get("id"))) {
            if (num(o.get("status")) <= 0) continue;
            orders++;
            pending += Double.parseDouble(String.valueOf(o.get("price")));
        }
        List<Map<String, Object>> cashouts = s.where("cashouts", "qid", c.get("id"));
        for (Map<String, Object> x : cashouts) cashed += Double.parseDouble(String.valueOf(x.get("amount")));
        double total = Double.parseDouble(String.valueOf(c.getOrDefault("income", 0))) + cashed + pending;
        return obj("incomePending", pending, "extracted", cashed, "totalCommission", Math.round(total * 100) / 100.0,
                "orderCount", orders, "cashCount", cashouts.size());
    }

    /** The avatars of the payers of a post's or article's paid rewards (orders of the kind that keep its aid). */
    List<Object> rewardHeads(String kind, Object aid) {
        List<Object> heads = new ArrayList<>();
        for (Map<String, Object> paid : s.where("orders", "kind", kind, "aid", aid, "status", 1)) heads.add(author(paid.get("uid")).get("avatar"));
        return heads;
    }

    /** A circle post as AppUtils.parseTopicDetail reads it. */
    Map<String, Object> qzpost(Map<String, Object> p, long viewer) {
        String ref = String.valueOf(p.get("aid"));
        Map<String, Object> o = new LinkedHashMap<>(p);
        List<Map<String, Object>> circle = s.where("circles", "id", p.get("qid"));
        List<Object> heads = rewardHeads("qzreward", p.get("aid"));
        o.putAll(obj("reward_num", heads.size(), "reward_heads", heads));
        // The topic it was posted in (ThreadFeedAdapter's #话题 tag reads ht_name when topic has no name).
        for (Map<String, Object> tag : s.where("tags", "id", num(p.get("hid")))) o.put("ht_name", tag.get("name"));
        o.putAll(obj("text", p.get("content"), "html", p.get("content"), "images", p.getOrDefault("pics", new ArrayList<>()),
                "author", author(p.get("uid")), "circle", circle.isEmpty() ? obj() : circle.get(0),
                "likes", count("likes", "kind", "qzpost", "ref", ref), "liked", s.marked("likes", viewer, "qzpost", ref),
                "favs", count("favorites", "kind", "qzpost", "ref", ref), "faved", s.marked("favorites", viewer, "qzpost", ref),
                "replies", count("comments", "kind", "qzpost", "ref", ref), "time", p.get("dateline"), "time_ago", ago(p.get("dateline")),
                "mine", num(p.get("uid")) == viewer, "can_delete", num(p.get("uid")) == viewer, "shares", p.getOrDefault("shares", 0)));
        return o;
    }

    /** A circle post's comments in the order they were posted (the app numbers its floors from the first). */
    Map<String, Object> qzComments(SiteServer.Req r, Map<String, Object> p) {
        List<Map<String, Object>> rows = newest(s.where("comments", "kind", "qzpost", "ref", String.valueOf(p.get("aid"))), "cid");
        java.util.Collections.reverse(rows);
        return list(r, rows, c -> comment(c, r.uid));
    }

    /** Circles, their posts, topics, owners and orders. */
    private void circlesMore() {
        on("qzlist", r -> {
            List<Map<String, Object>> rows = filter(r, "circles", "cat", "category");
            rows.removeIf(c -> num(c.getOrDefault("status", 1)) == 0);
            return list(r, rows, c -> circle(c, r.uid));
        });
        on("qzcircle", r -> {
            Map<String, Object> c = circle(s.find("circles", "id", r.need("id")), r.uid);
            // The owner's income summary (QzOrdersActivity's 总收入) reads income: all the circle has earned, the owner centre's 累计.
            if (c.containsKey("totalCommission")) c.put("income", c.get("totalCommission"));
            return obj("circle", c, "config", pageOf("qzconfig"));
        });
        on("qzposts", r -> {
            List<Map<String, Object>> rows = filter(r, "qzposts", "qid", "circle_id", "uid", "uid", "hid", "filter");
            if (r.str("scope").equals("mine")) rows.removeIf(p -> num(p.get("uid")) != r.uid);
            // The sort row (QzCircleActivity.buildTabs): view the most viewed first, hot the most liked and replied to; new as filter() leaves them, newest first.
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : rows) out.add(qzpost(p, r.uid));
            sortPosts(out, r.str("sort"));
            return page(r, out, "items");
        });
        on("threadlist", r -> {
            List<Map<String, Object>> rows = filter(r, "qzposts", "qid", "circle_id", "hid", "fid", "uid", "uid");
            if (r.str("cursor").equals("mine")) rows.removeIf(p -> num(p.get("uid")) != r.uid);
            if (r.str("cursor").equals("follow")) rows.removeIf(p -> !s.marked("follows", r.uid, "qz", String.valueOf(p.get("qid"))));
            if (r.str("cursor").equals("fav")) rows.removeIf(p -> !s.marked("favorites", r.uid, "qzpost", String.valueOf(p.get("aid"))));
            return list(r, rows, p -> qzpost(p, r.uid));
        });
        on("qzpost", r -> {
            Map<String, Object> p = s.find("qzposts", "aid", r.need("id"));
            p.put("views", num(p.get("views")) + 1);
            Map<String, Object> o = qzpost(p, r.uid);
            o.put("comments", qzComments(r, p).get("items"));
            return o;
        });
        on("qzdetail", r -> {
            Map<String, Object> p = s.find("qzposts", "aid", r.need("id"));
            p.put("views", num(p.get("views")) + 1);
            List<Map<String, Object>> circle = s.where("circles", "id", p.get("qid"));
            Map<String, Object> c = qzComments(r, p);
            Map<String, Object> of = circle.isEmpty() ? obj() : circle(circle.get(0), r.uid);
            return obj("conf", pageOf("qzconfig"), "post", qzpost(p, r.uid), "circle", of,
                    "joined", Boolean.TRUE.equals(of.get("joined")), "replyOn", p.getOrDefault("replyOn", true),
                    "comments", c.get("items"), "commentCount", c.get("total"), "hasMore", c.get("hasMore"));
        });
        on("qzpublish", r -> {
            long uid = r.login();
            Map<String, Object> c = s.find("circles", "id", r.need("circle_id"));
            long topic = r.num("topic_id", 0);
            if (topic == 0 && !r.str("topic_name").isEmpty()) topic = num(s.insert("tags", "id", obj("type", "topic", "name", r.str("topic_name"), "uid", uid)).get("id"));
            Map<String, Object> p = s.insert("qzposts", "aid", obj("qid", c.get("id"), "uid", uid, "content", r.need("content"),
                    "title", r.str("text"), "hid", topic, "pics", images(r), "address", r.str("keyword"))); // the 位置 picked, the caption's place
            return obj("aid", p.get("aid"), "msg", "发布成功");
        });
        on("qzshare", r -> {
            Map<String, Object> p = s.find("qzposts", "aid", r.need("id"));
            p.put("shares", num(p.get("shares")) + 1);
            return obj("count", p.get("shares"));
        });
        on("qztopics", r -> {
            List<Map<String, Object>> tags = filter(r, "tags", "qid", "circle_id");
            return list(r, tags, t -> {
                Map<String, Object> o = new LinkedHashMap<>(t);
                o.put("posts", count("qzposts", "hid", t.get("id")));
                return o;
            });
        });
        on("qzowner", r -> {
            long uid = r.login();
            List<Object> owned = new ArrayList<>();
            for (Map<String, Object> c : s.where("circles", "uid", uid)) owned.add(circle(c, uid));
            long qid = r.num("qid", 0);
            Map<String, Object> c = qid > 0 ? s.find("circles", "id", qid) : owned.isEmpty() ? null : s.find("circles", "id", ((Map<?, ?>) owned.get(0)).get("id"));
            String mode = owned.isEmpty() ? "none" : num(c.get("uid")) != uid ? "other" : num(c.getOrDefault("status", 1)) == 0 ? "review" : "ok";
            return obj("mode", mode, "qid", c == null ? 0 : c.get("id"), "canCreate", true, "owned", owned,
                    "circle", c == null ? obj() : circle(c, uid), "conf", pageOf("qzconfig"));
        });
        on("qzorders", r -> {
            Map<String, Object> c = s.find("circles", "id", r.need("id"));
            own(r, c);
            // The circle's orders, or on the cash tab its withdrawals, as the income list reads them (app.model.Order).
            boolean cash = r.str("tab").equals("cash");
            java.util.function.Function<Map<String, Object>, Object> view = cash ? w -> obj("id", w.get("id"),
                    "orderId", "cash" + w.get("id"), "uid", 0, "qid", w.get("qid"), "title", "提现", "amount", w.get("amount"), "time", w.get("dateline"),
                    "timeText", ago(w.get("dateline")), "status", 0, "statusText", "已提交", "typeText", "提现") : o -> {
                Map<String, Object> a = author(o.get("uid"));
                return obj("id", o.get("oid"), "orderId", o.get("orderid"), "uid", o.get("uid"), "name", a.get("username"), "avatar", a.get("avatar"),
                        "aid", o.getOrDefault("aid", 0), "qid", o.get("qid"), "title", o.get("subject"), "amount", o.get("price"), "time", o.get("dateline"),
                        "timeText", ago(o.get("dateline")), "status", o.get("status"), "statusText", statusText(o.get("status")), "typeText", "打赏");
            };
            List<Map<String, Object>> rows = newest(s.where(cash ? "cashouts" : "orders", "qid", c.get("id")), "dateline");
            // A search (name) keeps the rows whose title or order number holds the word.
            rows.removeIf(row -> {
                Map<String, Object> o = castMap(view.apply(row));
                return !String.valueOf(o.get("title")).contains(r.str("name")) && !String.valueOf(o.get("orderId")).contains(r.str("name"));
            });
            Map<String, Object> out = list(r, rows, view);
            out.put("circle", circle(c, r.uid));
            return out;
        });
        on("withdraw", r -> {
            Map<String, Object> c = s.find("circles", "id", r.need("qid"));
            own(r, c);
            double amount = Double.parseDouble(r.need("amount")), income = Double.parseDouble(String.valueOf(c.getOrDefault("income", 0)));
            if (amount <= 0 || amount > income) throw new SiteServer.Fail(400, "可提现金额不足");
            c.put("income", income - amount);
            s.insert("cashouts", "id", obj("uid", r.uid, "qid", c.get("id"), "amount", amount));
            return obj("income", String.format("%.2f", income - amount), "msg", "提现申请已提交");
        });
    }

    /** A goods row as the shop lists read it. */
    Map<String, Object> goods(Map<String, Object> g, long viewer) {
        @SuppressWarnings("unchecked")
        Map<String, Object> o = (Map<String, Object>) rows(List.of(g), "goods", "goods_id", viewer).get(0);
        o.putAll(obj("gid", g.get("goods_id"), "goodsId", g.get("goods_id"), "title", g.get("name"), "pic", g.get("image"),
                "logo", g.get("image"), "price1", g.get("price"), "price2", g.get("market_price"), "amount", g.get("stock"),
                "link", obj("action", "sc_item", "args", obj("gid", g.get("goods_id")))));
        return o;
    }

    /** The store that sells the goods (the goods' bid), empty when none does. */
    Map<String, Object> storeOf(Object gid) {
        List<Map<String, Object>> g = s.where("goods", "goods_id", gid);
        List<Map<String, Object>> shop = s.where("stores", "id", g.isEmpty() ? 0 : g.get(0).getOrDefault("bid", 0));
        return shop.isEmpty() ? obj() : shop.get(0);
    }

    /** A coupon as JsonModelParser.parseCoupon reads it. */
    Map<String, Object> coupon(Map<String, Object> c, long viewer) {
        int taken = count("mycoupons", "cid", c.get("cid"));
        boolean mine = viewer != 0 && count("mycoupons", "cid", c.get("cid"), "uid", viewer) > 0;
        return obj("id", c.get("cid"), "bid", c.getOrDefault("bid", 0), "subject", c.get("name"), "pic", "/img/coupon" + c.get("cid") + ".png",
                "reduction", c.get("amount"), "full", c.get("min"), "full_text", "满" + c.get("min") + "可用", "bdname", c.get("shop"),
                "coupon_num", c.get("total"), "downnum", taken, "left", num(c.get("total")) - taken,
                "percent", num(c.get("total")) == 0 ? 0 : taken * 100 / num(c.get("total")), "state", mine ? 1 : 0,
                "btn", mine ? "已领取" : "立即领取", "status_text", mine ? "已领取" : "");
    }

    /** A brand as ShdBrand reads it. */
    Map<String, Object> brand(Map<String, Object> b, long viewer) {
        return obj("bid", b.get("bid"), "name", b.get("name"), "logo", b.get("logo"),
                "followed", s.marked("follows", viewer, "brand", String.valueOf(b.get("bid"))));
    }

    /** Goods, cart, orders, points mall, coupons, bargains and brand posts. */
    private void shopMore() {
        on("scfeed", r -> {
            Map<String, Object> out = list(r, filter(r, "goods", "bid", "bid", "cat", "tid"), g -> goods(g, r.uid));
            out.putAll(obj("kw", r.str("kw"), "tid", r.num("tid", 0), "size", r.num("size", 20), "orders", castMap(pageOf("sccats")).getOrDefault("orders", new ArrayList<>())));
            return out;
        });
        on("sccart", r -> {
            // One group a store: each item under its goods' store (the goods' bid), headed by the store's name.
            Map<Map<String, Object>, List<Map<String, Object>>> byStore = new LinkedHashMap<>();
            for (Map<String, Object> c : s.where("cart", "uid", r.login())) byStore.computeIfAbsent(storeOf(c.get("gid")), k -> new ArrayList<>()).add(c);
            double total = 0;
            long all = 0;
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<Map<String, Object>, List<Map<String, Object>>> e : byStore.entrySet()) {
                double sum = 0;
                long n = 0;
                for (Map<String, Object> c : e.getValue()) {
                    sum += Double.parseDouble(String.valueOf(c.get("price"))) * num(c.get("num"));
                    n += num(c.get("num"));
                }
                groups.add(obj("name", e.getKey().getOrDefault("name", ""), "num", n, "sum", String.format("%.2f", sum),
                        "items", rows(e.getValue(), "cart", "id", r.uid),
                        "checkout", obj("url", s.base() + "/plugin.php?id=aljbdx&act=buy&cart=1", "name", "确认订单")));
                total += sum;
                all += n;
            }
            return obj("drop", 0, "groups", groups, "num", all, "total", String.format("%.2f", total));
        });
        on("scbuyform", r -> {
            Map<String, Object> g = s.find("goods", "goods_id", r.need("gid"));
            long n = Math.max(1, r.num("num", 1));
            List<Map<String, Object>> addr = s.where("addresses", "uid", r.login());
            Object def = addr.isEmpty() ? 0 : addr.get(0).get("id");
            for (Map<String, Object> a : addr) if (Boolean.TRUE.equals(a.get("isDefault"))) def = a.get("id");
            return obj("gid", g.get("goods_id"), "num", n, "path", r.str("path"), "title", g.get("name"), "spec", r.str("path"),
                    "price", g.get("price"), "fare", String.format("%.2f", fareOf(g)), "total", String.format("%.2f", Double.parseDouble(String.valueOf(g.get("price"))) * n + fareOf(g)),
                    "need_address", 1, "address_id", def, "addresses", addr,
                    "payments", scPayments());
        });
        on("scbuy", r -> {
            Map<String, Object> g = s.find("goods", "goods_id", r.need("gid"));
            r.login();
            long n = Math.max(1, r.num("num", 1));
            if (n > num(g.get("stock"))) throw new SiteServer.Fail(400, "库存不足");
            if (r.num("address_id", 0) > 0) own(r, s.find("addresses", "id", r.num("address_id", 0)));
            g.put("stock", num(g.get("stock")) - n);
            double sum = Double.parseDouble(String.valueOf(g.get("price"))) * n;
            String price = String.format("%.2f", sum + fareOf(g));
            return orderWith(order(r, "sc", price, String.valueOf(g.get("name"))), "gid", g.get("goods_id"), "bid", g.get("bid"), "num", n, "pic", g.get("image"),
                    "remark", r.str("remark"), "address_id", r.num("address_id", 0), "payment", r.str("payment"),
                    "goods_price", String.format("%.2f", sum), "fare", String.format("%.2f", fareOf(g)));
        });
        on("scorders", r -> {
            Map<String, Object> out = list(r, newest(matching(s.where("orders", "uid", r.login(), "kind", "sc", "status", r.str("status")),
                    r.str("keyword"), "subject", "orderid"), "dateline"), this::scOrder);
            // The tabs (ScoTab id, name): all, then each status that the order actions move an order through.
            List<Object> tabs = new ArrayList<>(List.of(obj("id", "", "name", "全部")));
            for (int st : new int[] {0, 1, 2, -1}) tabs.add(obj("id", String.valueOf(st), "name", statusText(st)));
            out.put("tabs", tabs);
            out.put("emptyState", obj("title", "暂无订单", "text", "还没有买过东西，去商城逛逛吧"));
            return out;
        });
        on("scorder", r -> {
            Map<String, Object> o = myOrder(r, "oid");
            List<Map<String, Object>> addr = s.where("addresses", "id", o.getOrDefault("address_id", 0));
            return obj("order", scOrder(o), "username", author(o.get("uid")).get("username"), "remarks", o.getOrDefault("remark", ""),
                    "receiver", addr.isEmpty() ? obj() : obj("name", addr.get(0).get("fullname"), "tel", addr.get(0).get("mobile"), "text", addr.get(0).get("text")),
                    "times", List.of(obj("label", "下单时间", "value", ago(o.get("dateline")))),
                    "fee", List.of(obj("label", "商品金额", "value", "￥" + o.getOrDefault("goods_price", o.get("price"))), obj("label", "运费", "value", "￥" + o.getOrDefault("fare", "0.00"))),
                    "paid", obj("label", num(o.get("status")) > 0 ? "实付款：" : "应付款：", "value", o.get("price")));
        });
        on("scorderact", r -> {
            Map<String, Object> o = myOrder(r, "oid");
            String act = r.need("act");
            long st = num(o.get("status"));
            // As the site moves an order (the acts scOrder offers): cancel while unpaid, receipt once paid, del when closed.
            if (!act.equals(st == 0 ? "cancel" : st == 1 ? "receipt" : "del")) throw new SiteServer.Fail(400, "订单状态已变更，不能执行此操作");
            if (act.equals("del")) s.table("orders").remove(o);
            else o.put("status", act.equals("cancel") ? -1 : 2);
            return obj("msg", "操作成功");
        });
        on("scpay", r -> obj("pay_url", orderView(myOrder(r, "oid")).get("pay_url")));
        on("jflist", r -> {
            Map<String, Object> out = list(r, filter(r, "jf_goods", "cat", "cat_id"), g -> {
                Map<String, Object> o = new LinkedHashMap<>(g);
                o.put("link", obj("action", "jfdetail", "args", obj("gid", g.get("id"))));
                return o;
            });
            out.putAll(obj("keyword", r.str("keyword"), "credit", "积分", "priceUnit", "积分", "name", "积分商城"));
            return out;
        });
        on("jfgoods", r -> {
            Map<String, Object> g = new LinkedHashMap<>(s.find("jf_goods", "id", r.need("id")));
            long credits = r.uid == 0 ? 0 : num(r.user().get("credits"));
            g.putAll(obj("credit", "积分", "myCredit", credits, "creditEnough", credits >= num(g.get("integral")), "canBuy", num(g.get("stock")) > 0));
            return g;
        });
        on("jfbuy", r -> {
            Map<String, Object> g = s.find("jf_goods", "id", r.need("id"));
            long credits = num(r.user().get("credits"));
            List<Map<String, Object>> addr = s.where("addresses", "uid", r.uid);
            Map<String, Object> def = addr.isEmpty() ? obj() : addr.get(0);
            for (Map<String, Object> a : addr) if (Boolean.TRUE.equals(a.get("isDefault"))) def = a;
            return obj("goods", g, "goodsTitle", g.get("title"), "logo", g.get("logo"), "price", g.get("price"), "integral", g.get("integral"),
                    "stock", g.get("stock"), "credit", "积分", "myCredit", credits, "addresses", addr, "defaultAddress", def,
                    "canBuy", credits >= num(g.get("integral")) && num(g.get("stock")) > 0);
        });
        on("jfexchange", r -> {
            Map<String, Object> g = s.find("jf_goods", "id", r.need("id"));
            Map<String, Object> u = r.user();
            long n = Math.max(1, r.num("num", 1)), cost = num(g.get("integral")) * n;
            if (n > num(g.get("stock"))) throw new SiteServer.Fail(400, "库存不足");
            if (cost > num(u.get("credits"))) throw new SiteServer.Fail(400, "积分不足");
            own(r, s.find("addresses", "id", r.need("address_id")));
            u.put("credits", num(u.get("credits")) - cost);
            g.put("stock", num(g.get("stock")) - n);
            Map<String, Object> o = s.insert("orders", "oid", obj("uid", r.uid, "kind", "jf", "price", g.get("price"), "integral", cost,
                    "subject", g.get("title"), "gid", g.get("id"), "num", n, "address_id", r.num("address_id", 0), "note", r.str("note"), "status", 1));
            o.put("orderid", "jf" + o.get("oid"));
            return obj("id", o.get("oid"), "orderid", o.get("orderid"), "msg", "兑换成功");
        });
        on("jforder", r -> {
            Map<String, Object> o = myOrder(r, "id");
            List<Map<String, Object>> addr = s.where("addresses", "id", o.getOrDefault("address_id", 0));
            Map<String, Object> out = orderView(o);
            out.putAll(obj("order_no", o.get("orderid"), "order_time", ago(o.get("dateline")), "item_id", o.get("gid"), "product_name", o.get("subject"),
                    "quantity", o.get("num"), "pay_points", o.get("integral"), "pay_price", o.get("price"), "remark", o.get("note"),
                    "receiver", addr.isEmpty() ? obj() : obj("fullname", addr.get(0).get("fullname"), "mobile", addr.get(0).get("mobile"),
                            "address", addr.get(0).get("text"))));
            return out;
        });
        on("addresssave", r -> {
            long uid = r.login();
            if (r.str("is_default").equals("1")) for (Map<String, Object> a : s.where("addresses", "uid", uid)) a.put("isDefault", false);
            return s.insert("addresses", "id", obj("uid", uid, "fullname", r.need("name"), "mobile", r.need("mobile"), "detail", r.need("address"),
                    "text", r.str("area") + " " + r.str("address"), "province", r.str("area"), "post", r.str("post_code"),
                    "isDefault", r.str("is_default").equals("1")));
        });
        on("coupon", r -> {
            Map<String, Object> c = s.find("coupons", "cid", r.need("id"));
            return obj("item", coupon(c, r.uid), "name", c.get("name"), "title", c.get("name"), "logged", r.uid != 0,
                    "stockText", "剩余 " + coupon(c, r.uid).get("left") + " 张", "shop", obj("id", c.getOrDefault("bid", 0), "name", c.get("shop")));
        });
        on("couponlist", r -> {
            Map<String, Object> out = list(r, filter(r, "coupons", "bid", "bid"), c -> coupon(c, r.uid));
            out.putAll(obj("name", "领券中心", "title", "领券中心", "logged", r.uid != 0, "type", r.str("type"), "bid", r.num("bid", 0)));
            return out;
        });
        on("couponuse", r -> {
            long uid = r.login();
            Map<String, Object> c = s.find("coupons", "cid", r.need("id"));
            if (count("mycoupons", "cid", c.get("cid"), "uid", uid) > 0) throw new SiteServer.Fail(400, "已经领过了");
            if (num(coupon(c, uid).get("left")) <= 0) throw new SiteServer.Fail(400, "已经领完了");
            s.insert("mycoupons", "id", obj("uid", uid, "cid", c.get("cid"), "status", 1));
            return obj("msg", "领取成功");
        });
        on("mycoupons", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> m : s.where("mycoupons", "uid", r.login(), "status", r.num("status", 1))) mine.add(s.find("coupons", "cid", m.get("cid")));
            Map<String, Object> out = list(r, mine, c -> coupon(c, r.uid));
            List<Object> tabs = new ArrayList<>();
            for (String[] tab : new String[][] {{"1", "未使用"}, {"2", "已使用"}, {"3", "已过期"}}) {
                tabs.add(obj("key", tab[0], "name", tab[1], "num", count("mycoupons", "uid", r.uid, "status", tab[0])));
            }
            out.putAll(obj("name", "我的券", "status", r.num("status", 1), "tabs", tabs));
            return out;
        });
        for (String name : List.of("qglist", "sdjlist", "kjlist")) {
            on(name, r -> {
                // The goods that the seed puts in this promotion: qg flash sale (pt group buy, pf wholesale), sdj pre-sale, kj bargain.
                String promo = !name.equals("qglist") ? name.substring(0, name.length() - 4) : List.of("pt", "pf").contains(r.str("order")) ? r.str("order") : "qg";
                List<Map<String, Object>> rows = filter(r, "goods");
                rows.removeIf(g -> !(g.get("promos") instanceof List && ((List<?>) g.get("promos")).contains(promo)));
                Map<String, Object> out = list(r, rows, g -> {
                    Map<String, Object> o = goods(g, r.uid);
                    if (name.equals("kjlist")) o.put("link", obj("url", s.base() + "/plugin.php?id=aljkj&act=view&gid=" + g.get("goods_id")));
                    // A group buy lists the merchant's group price and size (scaddsave's collage_price, collage_num).
                    if (promo.equals("pt") && g.get("collage_price") != null) o.putAll(obj("price", g.get("collage_price"), "group_num", num(g.get("collage_num"))));
                    return o;
                });
                String title = name.equals("kjlist") ? "砍价" : name.equals("sdjlist") ? "商品预售"
                        : r.str("order").equals("pt") ? "拼团" : r.str("order").equals("pf") ? "商品批发" : "限时抢购";
                out.putAll(obj("hasmore", out.get("hasMore"), "name", title, "now", now()));
                return out;
            });
        }
        on("kjitem", r -> {
            Map<String, Object> g = s.find("goods", "goods_id", r.need("id"));
            // The bargain that a shared link names (kind: its kid), else the viewer's own of the goods.
            List<Map<String, Object>> shown = s.where("bargains", "kid", r.num("kind", 0), "gid", g.get("goods_id"));
            if (shown.isEmpty()) shown = s.where("bargains", "uid", r.uid, "gid", g.get("goods_id"));
            // Status 7 is how KjView tells "no bargain of yours yet": the page offers to start one.
            Map<String, Object> kj = shown.isEmpty() ? obj("status", 7) : new LinkedHashMap<>(shown.get(0));
            // A bargain runs three days from its start; percent is the share of the market price less the floor already cut.
            if (!shown.isEmpty()) {
                double left = kjLeft(shown.get(0)), cut = ((Number) kj.get("cut")).doubleValue();
                kj.putAll(obj("mine", num(kj.get("uid")) == r.uid, "num", ((List<?>) kj.get("helpers")).size(), "total", kj.get("cut"), "status", kjStatus(shown.get(0)),
                        "username", author(kj.get("uid")).get("username"), "price", left, "expire", num(kj.get("dateline")) + 3 * 86400,
                        "percent", Math.round(cut * 100 / (cut + left))));
            }
            Map<String, Object> goods = goods(g, r.uid);
            goods.put("store", storeOf(g.get("goods_id")).getOrDefault("name", ""));
            // The 活动规则 card: how a cut is measured (the merchant's bounds) and what the floor lets one buy.
            String bounds = g.get("kj_min_price") == null ? "" : "（每刀 " + g.get("kj_min_price") + "～" + g.get("kj_max_price") + " 元）";
            String rule = "每位亲友可帮砍一刀，每刀砍掉剩余差价的十分之一" + bounds + "；砍到底价 ￥" + g.get("price") + " 即可按底价购买，发起后 3 天内有效。";
            return obj("name", "砍价", "goods", goods, "kj", kj, "logs", kj.getOrDefault("helpers", new ArrayList<>()), "now", now(), "rule", rule,
                    "webUrl", s.base() + "/plugin.php?id=aljkj&act=view&gid=" + g.get("goods_id"), // the bargain's page on the site, as kjlist links it
                    "gate", r.uid != 0 && String.valueOf(r.user().getOrDefault("mobile", "")).isEmpty() ? "phone" : "");
        });
        on("kjmine", r -> {
            // The tabs MyBargainActivity shows (0 all, 99 the bargains still cutting, status 0); each lists the bargains of its status.
            Map<Long, String> names = Map.of(0L, "全部", 99L, "待砍成", 1L, "已砍成", 2L, "已领取", 7L, "已过期");
            long want = r.num("status", 0);
            List<Map<String, Object>> mine = newest(s.where("bargains", "uid", r.login()), "dateline");
            mine.removeIf(k -> want != 0 && kjStatus(k) != (want == 99 ? 0 : want));
            Map<String, Object> out = list(r, mine, k -> {
                Map<String, Object> o = new LinkedHashMap<>(k);
                Map<String, Object> g = goods(s.find("goods", "goods_id", k.get("gid")), r.uid);
                int st = kjStatus(k);
                o.putAll(obj("goods", g, "name", g.get("name"), "image", g.get("image"), "price1", g.get("price"), "status", st,
                        "status_text", st == 0 ? "砍价中" : names.get((long) st), "price", kjLeft(k), "price2", g.get("market_price"),
                        "addTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(num(k.get("dateline")) * 1000))));
                return o;
            });
            List<Object> tabs = new ArrayList<>();
            for (long id : new long[] {0, 99, 1, 2, 7}) tabs.add(obj("categoryId", id, "categoryName", names.get(id)));
            out.put("tabs", tabs);
            return out;
        });
        on("shdbrands", r -> list(r, filter(r, "brands", "status", "status"), b -> brand(b, r.uid)));
        on("shdfollows", r -> {
            List<Map<String, Object>> mine = new ArrayList<>(s.table("brands"));
            mine.removeIf(b -> !s.marked("follows", r.login(), "brand", String.valueOf(b.get("bid"))));
            return list(r, mine, b -> brand(b, r.uid));
        });
        on("shdfeed", r -> {
            // The headlines (ShdCard) of one brand or of all, and the brands the user follows; a headline's layout
            // follows its pictures (none: text, one: img, the thumbnail, more: grid, the row of pictures).
            Map<String, Object> out = list(r, filter(r, "shd_posts", "bid", "bid"), p -> {
                Map<String, Object> o = new LinkedHashMap<>(shdPost(p, r.uid));
                List<?> pics = (List<?>) p.getOrDefault("pics", new ArrayList<>());
                o.putAll(obj("shop", castMap(o.get("brand")).get("name"), "author", author(p.get("uid")).get("username"),
                        "pic", pics.isEmpty() ? "" : pics.get(0), "layout", pics.isEmpty() ? "text" : pics.size() == 1 ? "img" : "grid", "views_text", p.get("views") + "次浏览", "date_text", ago(p.get("dateline"))));
                return o;
            });
            List<Object> followed = new ArrayList<>();
            for (Map<String, Object> b : s.table("brands")) if (s.marked("follows", r.uid, "brand", String.valueOf(b.get("bid")))) followed.add(brand(b, r.uid));
            out.put("follow", obj("count", followed.size(), "brands", followed, "followed", s.marked("follows", r.uid, "brand", r.str("bid")), "bid", r.num("bid", 0)));
            return out;
        });
        on("shditem", r -> {
            Map<String, Object> p = s.find("shd_posts", "nid", r.need("id"));
            p.put("views", num(p.get("views")) + 1);
            // The page's html: the text, then the pictures its list row shows.
            StringBuilder html = new StringBuilder(String.valueOf(p.get("text")));
            for (Object pic : (List<?>) p.getOrDefault("pics", new ArrayList<>())) html.append("<br><img src=\"").append(pic).append("\">");
            Map<String, Object> o = shdPost(p, r.uid);
            o.put("html", html.toString());
            return o;
        });
        on("shdcomments", r -> comments(r, "shd", r.need("id")));
        // The brand's back office home (HomePage): header, counts and the entries of its lists.
        on("brandhome", r -> {
            Map<String, Object> b = s.find("brands", "bid", r.need("bid"));
            own(r, b);
            int goods = count("brand_items", "bid", b.get("bid"), "kind", "goods"), notices = count("brand_items", "bid", b.get("bid"), "kind", "notice");
            double amount = 0; // what the brand's paid orders took in
            for (Map<String, Object> o : s.where("orders", "bid", b.get("bid"))) if (num(o.get("status")) > 0) amount += Double.parseDouble(String.valueOf(o.get("price")));
            return obj("brand", obj("id", b.get("bid"), "name", b.get("name"), "logo", b.get("logo"), "status", b.get("status"),
                            "statusText", num(b.get("status")) == 1 ? "已审核" : "未审核", "tel", b.getOrDefault("tel", ""), "views", b.getOrDefault("views", 0)),
                    "stats", obj("amountText", String.format("%.2f", amount), "orders", count("orders", "bid", b.get("bid")), "goods", goods, "notices", notices),
                    "ads", new ArrayList<>(), "notice", "",
                    "sections", List.of(obj("title", "店铺管理", "items", List.of(
                            obj("key", "goods", "title", "商品", "sub", goods + " 件", "view", "goods", "badge", 0),
                            obj("key", "notice", "title", "公告", "sub", notices + " 条", "view", "notice", "badge", 0)))));
        });
        on("brandfollow", r -> {
            Map<String, Object> b = s.find("brands", "bid", r.need("bid"));
            boolean on = mark(r, "follows", "brand", String.valueOf(b.get("bid")));
            return obj("followed", on, "msg", on ? "已关注" : "已取消关注");
        });
        on("brandform", r -> {
            Map<String, Object> out = pageOf("brandform");
            r.login();
            Map<String, Object> b = r.num("bid", 0) > 0 ? s.find("brands", "bid", r.str("bid")) : obj();
            if (!b.isEmpty()) own(r, b);
            // "fields": the brand's own values (BrandFields), empty for a new claim.
            out.putAll(obj("mode", b.isEmpty() ? "add" : "edit", "bid", r.num("bid", 0), "brand", b, "fields", b, "isAdmin", "admin".equals(r.user().get("role")),
                    "selected", obj("type", num(b.get("type")), "subtype", num(b.get("subtype")), "subtype3", num(b.get("subtype3")),
                            "typeText", treeText("typeTree", b, "type", "subtype", "subtype3"), "region", num(b.get("region")), "subregion", num(b.get("subregion")),
                            "region1", num(b.get("region1")), "regionText", treeText("regionTree", b, "region", "subregion", "region1"))));
            return out;
        });
    }

    /** A brand post as ShdDetail reads it. */
    Map<String, Object> shdPost(Map<String, Object> p, long viewer) {
        Map<String, Object> o = new LinkedHashMap<>(p);
        String ref = String.valueOf(p.get("nid"));
        List<Map<String, Object>> b = s.where("brands", "bid", p.get("bid"));
        o.putAll(obj("id", p.get("nid"), "author", author(p.get("uid")), "html", p.get("text"), "timeText", ago(p.get("dateline")),
                "time", p.get("dateline"), "comments", count("comments", "kind", "shd", "ref", ref),
                "collected", s.marked("favorites", viewer, "shd", ref), "brand", b.isEmpty() ? obj() : brand(b.get(0), viewer),
                "followed", s.marked("follows", viewer, "brand", String.valueOf(p.get("bid")))));
        return o;
    }

    /** A service request as DjItem reads it (its card, then the contact for a signed-in viewer). */
    Map<String, Object> djItem(Map<String, Object> d, long viewer) {
        Map<String, Object> a = author(d.get("uid"));
        return obj("card", obj("lid", d.get("id"), "uid", d.get("uid"), "username", a.get("username"), "avatar", a.get("avatar"),
                        "title", d.get("title"), "summary", d.get("content"), "views", d.get("views"), "time_text", ago(d.get("dateline")),
                        "solve", d.getOrDefault("solve", 0), "bj_num", count("dj_bids", "ref", d.get("id")), "pic", d.getOrDefault("pic", ""),
                        "pics", d.getOrDefault("pics", List.of()), "price", d.getOrDefault("price", ""), "address", d.getOrDefault("address", ""),
                        "servicer_id", d.getOrDefault("servicer_id", 0)),
                "content", d.get("content"), "lxr", d.get("lxr"), "tel", viewer != 0 ? d.get("tel") : "", "telOk", viewer != 0, "canBj", viewer != 0 && num(d.get("uid")) != viewer,
                "bjCount", count("dj_bids", "ref", d.get("id")));
    }

    /** The signed-in user as StoreUser reads it: the stores the user runs are the event hosts (HdOpt). */
    Map<String, Object> hdUser(SiteServer.Req r) {
        List<Object> stores = new ArrayList<>();
        for (Map<String, Object> st : s.where("stores", "uid", r.login())) stores.add(obj("value", String.valueOf(st.get("id")), "label", st.get("name"), "enabled", true));
        return obj("uid", r.uid, "username", r.user().get("username"), "avatar", r.user().get("avatar"),
                "isAdmin", "admin".equals(r.user().get("role")), "card", false, "stores", stores);
    }

    /** A home-service order as DjGoodsOrder, DjOrder and OrderDetail2 read it: what its status allows, its service. */
    Map<String, Object> djOrder(Map<String, Object> o) {
        Map<String, Object> out = orderView(o);
        long st = num(o.get("status"));
        List<Map<String, Object>> srv = s.where("dj_srvs", "lid", o.getOrDefault("lid", 0));
        out.putAll(obj("oid", o.get("oid"), "timeText", ago(o.get("dateline")), "canPay", st == 0, "canCancel", st == 0,
                "canFinish", st == 1, "canRate", st == 2 && o.get("rated") == null, "typeText", "服务订单", "servicerName", srv.isEmpty() ? "" : srv.get(0).get("name"),
                "item", obj("lid", o.getOrDefault("lid", 0), "title", srv.isEmpty() ? o.get("subject") : srv.get(0).get("name"), "price", o.get("price"))));
        return out;
    }

    /** An errand order (kind pt) by the id (oid) or orderid the app sends. */
    Map<String, Object> ptOrder(SiteServer.Req r) {
        Map<String, Object> o = r.str("orderid").isEmpty() ? s.find("orders", "oid", r.need("id")) : s.find("orders", "orderid", r.str("orderid"));
        if (!"pt".equals(o.get("kind"))) throw new SiteServer.Fail(404, "跑腿订单不存在");
        return o;
    }

    /**
     * An errand order's status: 0 unpaid, 1 paid and open to riders, 2 taken, 3 picked up, 4
     * delivered, -1 cancelled. Only the cashier (qbpay) moves it from 0 to 1.
     */
    static String ptStatus(Object status) {
        long st = num(status);
        return st < 0 ? "已取消" : st == 0 ? "待支付" : st == 1 ? "待接单" : st == 2 ? "待取货" : st == 3 ? "配送中" : "已送达";
    }

    /** The signed-in member, a certified rider (ptrider's state 0): the pool and grabbing are his alone. */
    long rider(SiteServer.Req r) {
        if (s.where("riders", "uid", r.login(), "state", 0).isEmpty()) throw new SiteServer.Fail(403, "还未认证骑手");
        return r.uid;
    }

    /** An act on an errand order (rtact, rtflow): the owner's on his order, the rider's on the one he took. */
    Map<String, Object> ptAct(SiteServer.Req r) {
        long uid = r.login();
        Map<String, Object> o = ptOrder(r);
        long st = num(o.get("status"));
        boolean owner = num(o.get("uid")) == uid, rider = num(o.get("rider")) == uid;
        String act = r.need("act");
        if (!(List.of("quhuo", "shouhuo", "zhuandan").contains(act) ? rider : owner)) throw new SiteServer.Fail(403, "没有权限");
        if (act.equals("pay")) {
            if (st != 0) throw new SiteServer.Fail(400, "订单已支付");
            return obj("pay_url", orderView(o).get("pay_url"), "msg", "请支付");
        } else if (act.equals("cancel") || act.equals("refund")) {
            if (st != 0 && st != 1) throw new SiteServer.Fail(400, "骑手已接单，不能取消");
            // A paid order's price goes back to the balance it was paid from.
            if (st == 1 && "balance".equals(o.get("method"))) {
                Map<String, Object> u = s.find("users", "uid", uid);
                u.put("balance", String.format("%.2f", Double.parseDouble(String.valueOf(u.getOrDefault("balance", "0")))
                        + Double.parseDouble(String.valueOf(o.get("price")))));
            }
            o.put("status", -1);
        } else if (act.equals("urge") && st >= 1 && st <= 3) {
            return obj("msg", "已催单", "tips", "已提醒骑手尽快送达");
        } else if (act.equals("del") && (st < 0 || st >= 4)) {
            s.table("orders").remove(o);
        } else if ((act.equals("quhuo") && st == 2) || (act.equals("shouhuo") && st == 3)) {
            o.put("status", st + 1);
        } else if (act.equals("zhuandan") && (st == 2 || st == 3)) {
            o.put("rider", s.find("users", "uid", r.need("to_uid")).get("uid"));
        } else {
            throw new SiteServer.Fail(400, "订单当前不能这样操作");
        }
        return obj("msg", "操作成功", "tips", "操作成功");
    }

    /** An errand order as JsonModelParser.parseOrder (PtCard) reads it. */
    Map<String, Object> ptCard(Map<String, Object> o) {
        Map<String, Object> out = new LinkedHashMap<>(o);
        List<Object> acts = new ArrayList<>();
        long st = num(o.get("status"));
        if (st == 0) acts.add(obj("act", "pay", "label", "去支付"));
        if (st == 0 || st == 1) acts.add(obj("act", "cancel", "label", "取消订单", "tips", "确定取消这个订单？"));
        // status as PtOrderLoadJob reads it: 1 unpaid, 2 calling a rider, 3 on the way, 4 delivered, 7 cancelled.
        out.putAll(obj("id", o.get("oid"), "status", st < 0 ? 7 : st == 0 ? 1 : st == 1 ? 2 : st >= 4 ? 4 : 3,
                "status_text", ptStatus(o.get("status")), "username", author(o.get("uid")).get("username"),
                "content", o.getOrDefault("content", o.get("subject")), "price", o.getOrDefault("total_price", o.get("price")),
                "addtime", ago(o.get("dateline")), "actions", acts, "mod_label", ptMod(o, "name"), "ds_price", o.getOrDefault("ds_price", "0"),
                "rider", o.get("rider") == null ? "" : author(o.get("rider")).get("username"),
                // The size the form sent by its label; a queue or a service (pd, wnbs) has none.
                "type_text", List.of("pd", "wnbs").contains(String.valueOf(o.get("mod_type"))) ? "" : o.getOrDefault("type_name", ""),
                // The time the form picked (service_time) under its mode's title, e.g. 送达时间 尽快 2小时内.
                "ps_time_label", ptMod(o, "timeTitle"), "ps_time", ptTime(o)));
        return out;
    }

    /** The time an errand's form picked, sent as service_time ("<day code> <slot code>"), by ptmeta's times' names; "" when none is. */
    String ptTime(Map<String, Object> o) {
        List<String> code = List.of(String.valueOf(o.getOrDefault("service_time", "")).split(" "));
        for (Object d : (List<?>) pageOf("ptmeta").get("times")) for (Object t : (List<?>) castMap(d).getOrDefault("subItems", List.of())) {
            if (List.of(String.valueOf(castMap(d).get("code")), String.valueOf(castMap(t).get("code"))).equals(code)) return castMap(d).get("name") + " " + castMap(t).get("name");
        }
        return "";
    }

    /** An errand's price as PtPrice reads it: the fare, 5 and 2 a km (3 km unless sent), plus the tip the form sends as dashang_price. */
    Map<String, Object> ptPrice(SiteServer.Req r) {
        double distance = Math.max(0, r.num("distance", 3)), fare = 5 + 2 * distance, tip;
        try {
            tip = Math.max(0, Double.parseDouble(r.str("dashang_price")));
        } catch (NumberFormatException e) {
            tip = 0;
        }
        return obj("fare", fare, "fareText", String.format("%.2f", fare), "price", fare + tip,
                "priceText", String.format("%.2f", fare + tip), "distance", distance);
    }

    /** A field (its name, its timeTitle) of the errand's mode: ptmeta's mod of its mod_type, "" when none is. */
    Object ptMod(Map<String, Object> o, String field) {
        for (Object m : (List<?>) pageOf("ptmeta").get("mods")) if (castMap(m).get("key").equals(o.get("mod_type"))) return castMap(m).getOrDefault(field, "");
        return "";
    }

    /** An errand order as a rider's pool row (PtPoolRow) reads it, with the act its status allows. */
    Map<String, Object> ptRow(Map<String, Object> o) {
        long st = num(o.get("status"));
        String act = st == 1 ? "grab" : st == 2 ? "quhuo" : "shouhuo";
        String label = st == 1 ? "抢单" : st == 2 ? "确认取货" : "确认送达";
        return obj("id", o.get("oid"), "orderId", o.get("orderid"), "status", st, "statusText", ptStatus(st), "uid", o.get("uid"),
                "username", author(o.get("uid")).get("username"), "fare", o.get("fare"), "fareText", "¥" + o.get("fare"),
                // What the rider earns: the fare plus the tip, as 我的跑腿 shows the price.
                "earnText", "¥" + o.get("price") + ("0".equals(o.getOrDefault("ds_price", "0")) ? "" : "（含打赏" + o.get("ds_price") + "）"),
                "content", o.getOrDefault("content", o.get("subject")), "gmAddress", o.getOrDefault("gm_addr", ""),
                "jdAddress", o.getOrDefault("sh_addr", ""), "orderTime", ago(o.get("dateline")), "modLabel", ptMod(o, "name"),
                "gmName", o.getOrDefault("gm_name", ""), "gmTel", o.getOrDefault("gm_tel", ""), "shName", o.getOrDefault("sh_name", ""), "shTel", o.getOrDefault("sh_tel", ""),
                // The form's service_time is "<day> <slot>": the day "now" and a slot of minutes after the order was placed.
                "deadline", num(o.get("dateline")) + 60 * num(String.valueOf(o.getOrDefault("service_time", "")).replaceFirst("^now ", "")),
                "actions", st >= 1 && st <= 3 ? List.of(obj("act", act, "label", label, "tips", "确定" + label + "？")) : List.of());
    }

    /** Quotes as JsonModelParser.parseServiceBid reads them. */
    List<Object> djBids(List<Map<String, Object>> bids) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : bids) {
            List<Map<String, Object>> d = s.where("dj_items", "id", q.get("ref"));
            out.add(obj("bid", q.get("id"), "lid", q.get("ref"), "title", d.isEmpty() ? "" : d.get(0).get("title"), "uid", q.get("uid"), "username", author(q.get("uid")).get("username"),
                    "price", q.get("price"), "beizu", q.get("extra"), "status", q.get("status"),
                    "status_text", num(q.get("status")) == 1 ? "已选定" : "待选择"));
        }
        return out;
    }

    /** An event's tickets as HdTicket reads them (priceNum from price), in the form's order (displayorder). */
    List<Object> tickets(Map<String, Object> e) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> rows = s.where("hd_tickets", "lid", e.get("id"));
        rows.sort((a, b) -> Long.compare(num(a.get("displayorder")), num(b.get("displayorder"))));
        for (Map<String, Object> t : rows) {
            Map<String, Object> o = new LinkedHashMap<>(t);
            o.put("priceNum", Double.parseDouble(String.valueOf(t.get("price"))));
            o.put("payNum", o.get("priceNum"));
            out.add(o);
        }
        return out;
    }

    /** An event sign-up's state: 2 waits for review, 4 refused, a reviewed one passed. */
    static String hdState(Map<String, Object> o) {
        long st = num(o.get("status"));
        return st == 2 ? "待审核" : st == 4 ? "已拒绝" : st == 1 && num(o.get("audit")) > 0 ? "已通过" : statusText(st);
    }

    /** A sign-up as the organiser's list reads it (HdBm): the form's values as {label, value} rows by the event's fields
     *  (HdBmActivity keys them "f_" + the field's id), the review's actions while it waits, and, as HdListAdapter shows
     *  a refused one's title after its state, the refusal's reason as title. */
    Map<String, Object> hdBm(Map<String, Object> o, Map<String, Object> e) {
        List<Object> form = new ArrayList<>();
        for (Object slot : jsonList(String.valueOf(o.getOrDefault("form", "")))) {
            for (Object f : (List<?>) e.getOrDefault("fields", List.of())) form.add(obj("label", castMap(f).get("label"),
                    "value", String.valueOf(castMap(slot).getOrDefault("f_" + castMap(f).getOrDefault("id", 0), ""))));
        }
        List<Map<String, Object>> t = s.where("hd_tickets", "id", o.getOrDefault("ticket_id", 0));
        boolean waits = num(o.get("status")) == 2;
        return obj("oid", o.get("oid"), "orderid", o.get("orderid"), "uid", o.get("uid"), "username", author(o.get("uid")).get("username"),
                "avatar", author(o.get("uid")).get("avatar"), "title", o.getOrDefault("reason", ""), "price", o.get("price"),
                "num", o.getOrDefault("num", 1), "status", o.get("status"), "statusText", hdState(o), "needAudit", waits || o.containsKey("audit"),
                "ticket", t.isEmpty() ? "" : t.get(0).get("name"), "form", form, "addtime", o.get("dateline"), "timeText", ago(o.get("dateline")),
                "actions", waits ? List.of(obj("v", "order_pass", "label", "通过"), obj("v", "order_refuse", "label", "拒绝")) : List.of());
    }

    /** An event with its tickets as HdDetail reads it. */
    Map<String, Object> event(SiteServer.Req r, Map<String, Object> e) {
        @SuppressWarnings("unchecked")
        Map<String, Object> card = (Map<String, Object>) rows(List.of(e), "hd", "id", r.uid).get(0);
        card.put("enrolled", count("orders", "kind", "hd", "lid", e.get("id")));
        card.putAll(obj("lid", e.get("id"), "cover", e.get("pic"), "bmNum", card.get("enrolled"), "ago", card.get("time"), "status", e.getOrDefault("auditStatus", 2), "typeid", num(e.get("cat")),
                "cat", label(pageOf("hdmeta").get("types"), e.get("cat")),
                "canBm", "live".equals(e.get("status")) && auditPassed(e), "statusText", !auditPassed(e) ? label(pageOf("hdmeta").get("status"), e.get("auditStatus"))
                        : "live".equals(e.get("status")) ? "报名中" : "已结束",
                "priceText", "0".equals(e.get("price")) ? "免费" : e.get("price")));
        // The owner's actions, as HdDetailActivity.handleAction and HdMineActionHandler name them.
        boolean owner = r.uid != 0 && num(e.get("uid")) == r.uid, admin = r.uid != 0 && "admin".equals(r.user().get("role"));
        card.put("actions", owner ? List.of(obj("v", "edit", "label", "编辑"), obj("v", "bm", "label", "报名管理")) : List.of());
        List<Map<String, Object>> st = s.where("stores", "id", e.getOrDefault("storeId", -1));
        Map<String, Object> body = obj("lid", e.get("id"), "intro", e.get("content"), "introPlain", e.get("content"), "cover", e.get("pic"),
                "address", e.getOrDefault("address", ""), "hdStart", e.getOrDefault("hdStart", 0), "hdEnd", e.getOrDefault("hdEnd", 0),
                "bmStart", e.getOrDefault("bmStart", 0), "bmEnd", e.getOrDefault("bmEnd", 0), "views", e.get("views"),
                "bmNum", card.get("enrolled"), "favNum", count("favorites", "kind", "hd", "ref", e.get("id")), "status", card.get("status"), "reason", e.getOrDefault("reason", ""), "blocks", e.getOrDefault("blocks", List.of()));
        return obj("card", card, "detail", body, "tickets", tickets(e), "fields", e.getOrDefault("fields", List.of()),
                "store", st.isEmpty() ? null : obj("id", st.get(0).get("id"), "name", st.get(0).get("name"), "tel", st.get(0).get("tel")),
                "my", my(r, e, owner, admin),
                "can", obj("bm", r.uid != 0 && Boolean.TRUE.equals(card.get("canBm")), "manage", owner, "audit", num(card.get("status")) == 0 && admin),
                "manage", card.get("actions"));
    }

    /** The viewer's own state on an event's page (MyPageState): the favourite, the sign-ups' oids (newest first, the e-ticket opens the first). */
    Map<String, Object> my(SiteServer.Req r, Map<String, Object> e, boolean owner, boolean admin) {
        List<Object> oids = new ArrayList<>();
        for (Map<String, Object> o : s.where("orders", "kind", "hd", "lid", e.get("id"), "uid", r.uid)) oids.add(o.get("oid"));
        return obj("logged", r.uid != 0, "collected", s.marked("favorites", r.uid, "hd", String.valueOf(e.get("id"))), "orderIds", oids,
                "bmNum", oids.size(), "isOwner", owner, "isAdmin", admin);
    }

    /** Home services, errands, events, the shareholder centre. */
    private void servicesMore() {
        on("djlist", r -> {
            // 服务 (fuwu) lists the services a provider offers, 需求 (xuqiu) the members' requests, 服务商 (servicer) the providers alone
            // (paged as srvs); the providers also follow the items on the other tabs.
            String tab = r.str("tab");
            if (tab.equals("servicer")) {
                Map<String, Object> out = page(r, rows(filter(r, "dj_srvs"), "djsrv", "lid", r.uid), "srvs");
                out.putAll(obj("tab", tab, "items", List.of()));
                return out;
            }
            List<Map<String, Object>> rows = filter(r, "dj_items", "cat", "cat_id", "uid", "uid");
            rows.removeIf(d -> tab.equals("fuwu") ? num(d.get("servicer_id")) == 0 : tab.equals("xuqiu") && num(d.get("servicer_id")) > 0);
            Map<String, Object> out = list(r, rows, d -> djItem(d, r.uid).get("card"));
            out.putAll(obj("tab", tab, "srvs", List.of("fuwu", "xuqiu").contains(tab) ? List.of() : rows(filter(r, "dj_srvs"), "djsrv", "lid", r.uid)));
            return out;
        });
        on("djmylist", r -> {
            // filter is the tab: post (own requests), fav (marked ones), foot (viewed ones), bj (own quotes), order (own orders).
            long uid = r.login();
            String f = r.str("filter"), marks = f.equals("foot") ? "footprints" : "favorites";
            boolean marked = f.equals("fav") || f.equals("foot");
            List<Map<String, Object>> items = new ArrayList<>(), srvs = new ArrayList<>();
            for (Map<String, Object> d : s.table("dj_items")) {
                if (f.equals("post") ? num(d.get("uid")) == uid : marked && s.marked(marks, uid, "dj", String.valueOf(d.get("id")))) items.add(d);
            }
            for (Map<String, Object> v : s.table("dj_srvs")) if (marked && s.marked(marks, uid, "djsrv", String.valueOf(v.get("lid")))) srvs.add(v);
            Map<String, Object> out = list(r, newest(items, "dateline"), d -> djItem(d, uid).get("card"));
            List<Object> orders = new ArrayList<>();
            for (Map<String, Object> o : s.where("orders", "uid", uid, "kind", "dj")) orders.add(djOrder(o));
            out.putAll(obj("kind", f, "bjs", djBids(s.where("dj_bids", "uid", uid)), "orders", orders, "srvs", rows(srvs, "djsrv", "lid", uid)));
            return out;
        });
        on("djmine", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> srv = s.where("dj_srvs", "uid", r.uid);
            int waiting = 0; // the user's open requests with quotes to choose from
            for (Map<String, Object> d : s.where("dj_items", "uid", r.uid)) if (num(d.get("solve")) == 0 && count("dj_bids", "ref", d.get("id")) > 0) waiting++;
            return obj("uid", r.uid, "username", u.get("username"), "avatar", u.get("avatar"), "credits", u.get("credits"), "creditTitle", "积分",
                    "spaceUrl", s.base() + "/home.php?mod=space&uid=" + r.uid,
                    "postNum", count("dj_items", "uid", r.uid), "posts", s.where("dj_items", "uid", r.uid), "bjNum", count("dj_bids", "uid", r.uid),
                    "ingNum", count("dj_bids", "uid", r.uid, "status", 1), "waitNum", waiting,
                    "favNum", count("favorites", "uid", r.uid, "kind", "dj"), "footNum", count("footprints", "uid", r.uid), "srv", srv.isEmpty() ? obj() : srv.get(0), "srvState", srv.isEmpty() ? -1 : 0);
        });
        on("djcomments", r -> comments(r, "dj", r.need("id")));
        on("djratesave", r -> {
            // The rating of a finished order: kept as a comment on the order's service, the order marked rated.
            Map<String, Object> o = myOrder(r, "oid");
            s.insert("comments", "cid", obj("kind", "djrate", "ref", String.valueOf(o.get("lid")), "uid", r.login(), "content", r.need("comment"),
                    "oid", o.get("oid"), "scores", r.str("scores"), "pics", images(r), "review", r.str("review")));
            o.put("rated", 1);
            return obj("msg", "评价成功");
        });
        on("djorder", r -> djOrder(myOrder(r, "oid")));
        on("bid", r -> {
            long uid = r.login();
            // A quote (act quote) names its request by site_id, with its price as value and note as extra.
            Map<String, Object> d = s.find("dj_items", "id", r.num("quote_id", 0) > 0 ? r.need("id") : r.need("site_id"));
            if (r.str("act").equals("cancel")) {
                // Withdrawing names the request by site_id and the quote by id (0: all of the user's quotes on it).
                long bid = r.num("id", 0);
                s.table("dj_bids").removeIf(q -> num(q.get("ref")) == num(d.get("id")) && num(q.get("uid")) == uid && (bid == 0 || num(q.get("id")) == bid));
                return obj("msg", "已撤回报价");
            }
            if (r.num("quote_id", 0) > 0) {
                own(r, d);
                Map<String, Object> q = s.find("dj_bids", "id", r.str("quote_id"));
                q.put("status", 1);
                d.put("solve", 1);
                return obj("msg", "已选择报价", "solve_text", "已选定", "is_rw", 1, "cash", q.get("price"), "payurl", "");
            }
            if (num(d.get("uid")) == uid) throw new SiteServer.Fail(403, "不能给自己报价");
            Map<String, Object> q = s.insert("dj_bids", "id", obj("ref", d.get("id"), "uid", uid, "price", r.need("value"), "extra", r.str("extra"), "status", 0));
            return obj("id", q.get("id"), "msg", "报价成功", "solve_text", "", "is_rw", 0, "cash", q.get("price"), "payurl", "");
        });
        // The to-home dialogs of app.ui.AppUi (manage, top).
        on("djmanage", r -> {
            Map<String, Object> d = s.find("dj_items", "id", r.need("lid"));
            own(r, d);
            String act = r.need("do");
            if (act.equals("del")) s.table("dj_items").remove(d);
            else if (act.equals("refresh")) d.put("dateline", now());
            else d.put("solve", act.equals("solve") ? 1 : 0);
            return obj("msg", "操作成功");
        });
        on("djtop", r -> {
            Map<String, Object> d = s.find("dj_items", "id", r.need("lid"));
            own(r, d);
            d.put("top", 1);
            d.put("topDays", r.num("days", 0));
            return obj("msg", "置顶成功");
        });
        on("dealmanage", r -> {
            Map<String, Object> d = s.find("dj_items", "id", r.need("id"));
            own(r, d);
            String act = r.need("act");
            if (act.equals("delete")) s.table("dj_items").remove(d);
            else d.put(act, r.str("value").isEmpty() ? 1 : r.str("value"));
            return obj("msg", "操作成功", "solve_text", num(d.get("solve")) > 0 ? "已解决" : "", "is_rw", 0, "cash", "", "payurl", "");
        });
        on("audit", r -> {
            // The app names the admin's audit of an event type "hd" (its id the event's), the organiser's review of a sign-up "order" (the order's oid).
            boolean event = r.str("type").equals("hd");
            if (event && !"admin".equals(r.user().get("role"))) throw new SiteServer.Fail(403, "没有权限");
            if (!r.str("pass").equals("1") && r.str("reason").isBlank()) throw new SiteServer.Fail(400, event ? "请填写驳回理由" : "请填写拒绝理由");
            Map<String, Object> row = s.find(event ? "events" : "orders", event ? "id" : "oid", r.need("id"));
            // A sign-up is reviewed by its event's organiser (or the admin), once, while it waits (status 2): passed it is issued (1), refused 4.
            if (!event) {
                own(r, s.find("events", "id", row.get("lid")));
                if (num(row.get("status")) != 2) throw new SiteServer.Fail(400, "该报名无需审核");
                row.put("status", r.str("pass").equals("1") ? 1 : 4);
            } else row.put("auditStatus", r.str("pass").equals("1") ? 2 : 4); // passed it is back on sale (the public list), refused 4
            row.putAll(obj("audit", r.str("pass").equals("1") ? 1 : -1, "reason", r.str("reason")));
            return obj("msg", r.str("pass").equals("1") ? "已通过" : "已驳回");
        });
        on("hdlist", r -> {
            List<Map<String, Object>> rows = filter(r, "events", "uid", "uid", "cat", "cat_id");
            rows.removeIf(e -> !auditPassed(e));
            if (!r.str("status").equals("all")) rows.removeIf(e -> !r.str("status").equals(String.valueOf(e.get("status"))));
            return list(r, rows, e -> event(r, e).get("card"));
        });
        on("hditem", r -> {
            Map<String, Object> e = s.find("events", "id", r.need("id"));
            e.put("views", num(e.get("views")) + 1);
            return event(r, e);
        });
        on("hdbm", r -> event(r, s.find("events", "id", r.need("id"))));
        on("hdmeta", r -> {
            Map<String, Object> out = pageOf("hdmeta");
            if (r.uid != 0) out.put("user", hdUser(r));
            return out;
        });
        on("hdmine", r -> obj("user", hdUser(r),
                "counts", obj("order_all", count("orders", "uid", r.uid, "kind", "hd"), "act_all", count("events", "uid", r.uid),
                        "act_wait", count("events", "uid", r.uid, "auditStatus", 0), "order_pay", count("orders", "uid", r.uid, "kind", "hd", "status", 0),
                        "live", s.where("events", "uid", r.uid, "status", "live").stream().filter(Actions::auditPassed).count(), "fav", count("favorites", "uid", r.uid, "kind", "hd"))));
        on("hdenroll", r -> {
            Map<String, Object> e = s.find("events", "id", r.need("id"));
            Map<String, Object> t = s.find("hd_tickets", "id", r.need("ticket_id"));
            long n = Math.max(1, r.num("num", 1));
            if (!String.valueOf(t.get("lid")).equals(String.valueOf(e.get("id")))) throw new SiteServer.Fail(400, "票种不存在");
            // The form's stock is the ticket's total (blank or 0: no limit); what is left of it is stock - sold.
            boolean unlimited = Boolean.TRUE.equals(t.get("unlimited"));
            if (!unlimited && n > num(t.get("stock")) - num(t.get("sold"))) throw new SiteServer.Fail(400, "名额不足");
            r.login();
            // A ticket the organiser reviews (need_audit) waits for its audit (status 2) at once when free, else once paid (qbpay).
            boolean audit = num(t.get("need_audit")) > 0;
            t.put("sold", num(t.get("sold")) + n);
            double total = Double.parseDouble(String.valueOf(t.get("price"))) * n;
            Map<String, Object> a = orderWith(order(r, "hd", String.format("%.2f", total), String.valueOf(e.get("title"))),
                    "lid", e.get("id"), "ticket_id", t.get("id"), "num", n, "form", r.str("form"), "status", total > 0 ? 0 : audit ? 2 : 1);
            // HdBmActivity.handleSignupResult: a free ticket is issued at once (or waits for review), a paid one waits for the cashier.
            a.putAll(obj("need_pay", total > 0 ? 1 : 0, "total", total, "oids", List.of(a.get("oid")), "wait", audit ? 1 : 0));
            return a;
        });
        on("hdticket", r -> {
            Map<String, Object> o = myOrder(r, "id");
            List<Object> codes = new ArrayList<>();
            List<Map<String, Object>> t = s.where("hd_tickets", "id", o.getOrDefault("ticket_id", 0));
            for (long i = 1; i <= num(o.getOrDefault("num", 1)); i++) codes.add(obj("oid", o.get("oid"), "title", t.isEmpty() ? o.get("subject") : t.get(0).get("name"),
                    "num", 1, "status", o.get("status"), "statusText", num(o.get("status")) > 0 ? "未核销" : "待支付", "hdTitle", o.get("subject"),
                    "ticket", o.get("orderid") + "-" + i, "code", obj("name", o.get("orderid") + "-" + i, "statusText", "未核销")));
            return obj("orderId", o.get("orderid"), "lid", o.get("lid"), "current", 0, "items", codes, "tips", "凭券码入场");
        });
        on("ptmine", r -> {
            long uid = r.login();
            List<Map<String, Object>> mine = r.num("role", 0) == 1 ? s.where("orders", "kind", "pt", "rider", uid) : s.where("orders", "kind", "pt", "uid", uid);
            if (r.num("status", 0) > 0) mine.removeIf(o -> num(o.get("status")) != r.num("status", 0) - 1);
            List<Object> views = new ArrayList<>();
            for (Map<String, Object> o : matching(newest(mine, "dateline"), r.str("keyword"), "content", "subject")) views.add(ptCard(o));
            return page(r, views, "list");
        });
        on("ptorder", r -> {
            Map<String, Object> o = ptOrder(r);
            // The owner's, its rider's, and, while paid and untaken, any certified rider's (the pool's row opens it).
            if (num(o.get("uid")) != r.login() && num(o.get("rider")) != r.uid
                    && (num(o.get("status")) != 1 || s.where("riders", "uid", r.uid, "state", 0).isEmpty())) throw new SiteServer.Fail(403, "没有权限");
            Map<String, Object> card = ptCard(o);
            // Its acts (pay, cancel) are the owner's alone.
            if (num(o.get("uid")) != r.uid) card.put("actions", List.of());
            return obj("card", card, "payPrice", o.get("price"), "payUrl", num(o.get("status")) == 0 ? orderView(o).get("pay_url") : "",
                    "isOwn", num(o.get("uid")) == r.uid, "isRiderOwn", num(o.get("rider")) == r.uid);
        });
        on("ptrider", r -> {
            Map<String, Object> u = r.user();
            // The member's own row of riders: 0 a certified rider, 1 under review, 3 expired, 4 refused, 5 a rank to
            // choose again; a member with no row has not applied (2). Orders are open only to a certified rider.
            List<Map<String, Object>> row = s.where("riders", "uid", r.uid);
            long state = row.isEmpty() ? 2 : num(row.get(0).get("state"));
            boolean open = Boolean.TRUE.equals(pageOf("ptmeta").get("riderOpen"));
            return obj("profile", obj("name", u.get("username"), "tel", u.get("mobile"), "isWork", num(u.get("working"))),
                    "riderOpen", open, "canTake", state == 0, "state", state, "tips", state == 2 ? "认证成为骑手后即可接单" : state == 0 ? "" : "请前往骑手认证处理",
                    "webUrl", obj("add", s.base() + "/pt/rider/add", "rider", s.base() + "/pt/rider"), "todayNum", count("orders", "kind", "pt", "rider", r.uid),
                    "counts", obj("open", count("orders", "kind", "pt", "status", 1)));
        });
        on("gdcenter", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> ranks = s.where("orders", "uid", r.uid, "kind", "gd");
            boolean member = gdMember(r.uid);
            // The title of the rank paid last; the distribution orders are the paid orders of the member's team.
            String title = "";
            for (Map<String, Object> o : ranks) {
                Map<String, Object> k = byId(pageOf("gdranks").get("ranks"), o.get("rank"));
                if (title.isEmpty() && num(o.get("status")) > 0 && k != null) title = String.valueOf(k.get("title"));
            }
            int sold = 0;
            for (Map<String, Object> m : s.where("users", "referee", r.uid)) {
                for (Map<String, Object> o : s.where("orders", "uid", m.get("uid"))) if (num(o.get("status")) > 0) sold++;
            }
            return obj("on", true, "uid", r.uid, "username", u.get("username"), "avatar", u.get("avatar"), "inviteCode", "U" + r.uid,
                    "teamCount", count("users", "referee", r.uid), "orderCount", sold,
                    "rankTitle", title, "cashlogCount", count("cashouts", "uid", r.uid),
                    "state", member ? obj("key", "ok", "title", "股东权益生效中", "desc", "")
                            : ranks.isEmpty() ? obj("key", "join", "title", "尚未开通股东", "desc", "开通后推广可得佣金")
                            : obj("key", "pay", "title", "股东订单待支付", "desc", "支付后即成为股东"),
                    "money", gdMoney(u));
        });
        // The withdrawable commission is the user's "money"; a cash-out takes the amount off it.
        on("cashout", r -> {
            Map<String, Object> u = r.user();
            double amount, can = Double.parseDouble(String.valueOf(u.getOrDefault("money", "0")));
            try {
                amount = Double.parseDouble(r.need("money"));
            } catch (NumberFormatException e) {
                throw new SiteServer.Fail(400, "请输入正确的金额");
            }
            if (amount <= 0 || amount > can) throw new SiteServer.Fail(400, "可提现佣金不足");
            u.put("money", String.format("%.2f", can - amount));
            s.insert("cashouts", "id", obj("uid", r.uid, "money", String.format("%.2f", amount), "dateline", now()));
            return obj("can", u.get("money"), "msg", "提现申请已提交");
        });
    }

    /** The commission card of gdcenter (Money): all of the user's money may be withdrawn from 10 up. */
    static Map<String, Object> gdMoney(Map<String, Object> u) {
        String can = String.valueOf(u.getOrDefault("money", "0.00"));
        return obj("unit", "元", "total", can, "wait", "0.00", "can", can, "min", "10", "minRaw", "10", "minTip", "，每次至少10元",
                "canNow", Double.parseDouble(can) >= 10);
    }

    /** A member as JsonModelParser.parseUserProfile reads it (JyGuest). */
    Map<String, Object> guest(Map<String, Object> u) {
        Map<String, Object> o = new LinkedHashMap<>(u);
        o.remove("password");
        o.remove("paypass");
        o.remove("mobile");
        // The account's wallet is no other reader's.
        o.keySet().removeAll(List.of("balance", "money"));
        // The contact only jyitem and jyunlock serve, by the member's privilege; the form's other contact fields no page shows.
        o.keySet().removeAll(List.of("phonenum", "weixin", "qqnum", "telephone", "contactaddress", "blogs", "postalcode"));
        // The saved nickname, else the username; the age by the saved birth year, else the row's own; 学历 and 婚姻 by their labels.
        long born = num(u.get("birthyear"));
        o.put("age", born > 0 ? java.time.Year.now().getValue() - born : u.getOrDefault("age", 0));
        o.putAll(obj("education", String.join("", jyLabels("education", u.get("education"))), "marriage", String.join("", jyLabels("marstatus", u.get("marstatus")))));
        o.putAll(obj("id", u.get("uid"), "nickname", String.valueOf(u.getOrDefault("nickname", "")).isBlank() ? u.get("username") : u.get("nickname"), "photo", u.get("avatar"), "is_vip", jyQuota(num(u.get("uid"))).get("vip"),
                "city", cityName(num(u.get("region1")) > 0 ? u.get("region1") : u.get("city")), "view", count("follows", "kind", "jysee", "ref", String.valueOf(u.get("uid"))), "topetime", num(u.get("topetime")) > now() ? u.get("topetime") : 0,
                "time", ago(u.getOrDefault("refreshed", u.get("dateline")))));
        return o;
    }

    /** Whether an event has passed the admin's audit (auditStatus 2, the default; 0 waits, 4 refused). */
    static boolean auditPassed(Map<String, Object> e) {
        return num(e.getOrDefault("auditStatus", 2)) == 2;
    }

    /** A member's recruitment quota: the form's package (name, posts) less the jobs they posted through the form (those keep wanted). */
    Map<String, Object> zpQuota(long uid) {
        Map<String, Object> pack = castMap(pageOf("zppostform").get("package"));
        long posts = num(pack.get("posts")), used = s.where("jobs", "uid", uid).stream().filter(j -> j.containsKey("wanted")).count();
        return obj("has", uid != 0 && posts > 0, "rank", pack.getOrDefault("name", ""), "fabushu", posts, "yifabu", used, "left", Math.max(0, posts - used));
    }

    /** A member's dating quota: the rank of the latest paid VIP order still running (its end, free uses), and the credits. */
    Map<String, Object> jyQuota(long uid) {
        Map<String, Object> out = obj("uid", uid, "vip", 0, "credit", uid == 0 ? 0 : num(s.find("users", "uid", uid).get("credits")));
        for (Map<String, Object> o : newest(s.where("orders", "uid", uid, "kind", "jyvip"), "dateline")) {
            Map<String, Object> rank = byId(pageOf("jyvip").get("ranks"), o.get("rankid"));
            long end = num(o.get("dateline")) + (rank == null ? 0 : num(rank.get("day")) * 86400);
            if (num(o.get("status")) <= 0 || rank == null || end < now()) continue;
            out.putAll(obj("vip", 1, "oid", o.get("oid"), "rankid", rank.get("id"), "rank", rank.get("title"), "end", end, "tel", rank.get("tel"),
                    "refresh", rank.get("refresh"), "top", rank.get("top"), "top_used", num(o.get("top_used")), "tel_used", num(o.get("tel_used")),
                    "refresh_used", num(o.get("refresh_used"))));
            break;
        }
        return out;
    }

    /** One use of a member's quota (tel, refresh, top) while the VIP rank's count lasts, else the cost in credits. */
    void jyUse(SiteServer.Req r, String use, long cost) {
        Map<String, Object> quota = jyQuota(r.login()), me = r.user();
        if (num(quota.get(use)) > num(quota.get(use + "_used"))) {
            s.find("orders", "oid", quota.get("oid")).put(use + "_used", num(quota.get(use + "_used")) + 1);
            return;
        }
        if (num(me.get("credits")) < cost) throw new SiteServer.Fail(402, "积分不足");
        me.put("credits", num(me.get("credits")) - cost);
    }

    /** Whether a member made his 联系方式 public (the dating form's privilege 0, 公开可见); 1, or none saved, needs the unlock. */
    static boolean jyPublic(Map<String, Object> u) {
        return "0".equals(String.valueOf(u.get("privilege")));
    }

    /** The phone a member saved in the dating form's 联系方式, else his account's mobile. */
    static Object jyPhone(Map<String, Object> u) {
        return String.valueOf(u.getOrDefault("phonenum", "")).isBlank() ? u.get("mobile") : u.get("phonenum");
    }

    /** A member's 联系方式 as he saved it: his phone, 微信号 and QQ, those that are filled. */
    static List<Map<String, Object>> jyContact(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        obj("手机", jyPhone(u), "微信号", u.get("weixin"), "QQ", u.get("qqnum")).forEach((label, value) -> {
            if (value != null && !String.valueOf(value).isBlank()) out.add(obj("label", label, "value", value));
        });
        return out;
    }

    /** The entry of a seed list whose id is the given one, null when none is. */
    static Map<String, Object> byId(Object list, Object id) {
        for (Object o : list instanceof List ? (List<?>) list : List.of()) {
            if (String.valueOf(castMap(o).get("id")).equals(String.valueOf(id))) return castMap(o);
        }
        return null;
    }

    /** The members of one of the user's dating lists (JyListActivity's types): marks, views, follows, the gifts received or sent. */
    List<Map<String, Object>> jyPeople(long uid, String type) {
        boolean fans = List.of("fans", "who", "gift").contains(type), gifts = List.of("gift", "send").contains(type);
        String table = gifts ? "jygifts" : type.equals("fav") ? "favorites" : "follows", them = gifts ? "to" : "ref";
        String kind = gifts ? "" : type.equals("fav") ? "user" : type.equals("see") || type.equals("who") ? "jysee" : "jy";
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> f : fans ? s.where(table, "kind", kind, them, String.valueOf(uid)) : s.where(table, "kind", kind, "uid", uid)) {
            Map<String, Object> u = s.find("users", "uid", fans ? f.get("uid") : f.get(them));
            if (!people.contains(u)) people.add(u); // a member who sent or got several gifts is one person
        }
        return people;
    }

    /** A member's 择偶要求 (his jyconds row) as the dating pages read it (JyWant): each value by its jyform option's label, a range's ends joined by "-". */
    Map<String, Object> jyWant(Object uid) {
        Map<String, Object> c = s.where("jyconds", "uid", num(uid)).stream().findFirst().orElse(obj());
        return obj("sexLabel", String.join("、", jyLabels("sex", c.get("sex"))), "age", String.join("-", jyLabels("age", c.get("age1") + "," + c.get("age2"))),
                "height", String.join("-", jyLabels("height", c.get("height1") + "," + c.get("height2"))),
                "education", String.join("-", jyLabels("education", c.get("edu1") + "," + c.get("edu2"))), "marry", jyLabels("marstatus", c.get("marry")),
                "markingType", jyLabels("markingtype", c.get("markingtype")), "region", jyRegion(c), "avatar", num(c.get("avatar")) == 1);
    }

    /** The labels of the jyform dictionary's options whose values the comma-joined text holds, in its order. */
    List<String> jyLabels(String dict, Object values) {
        List<String> out = new ArrayList<>();
        for (String v : String.valueOf(values).split(",")) {
            Object l = label(castMap(pageOf("jyform").get("options")).get(dict), v);
            if (!"".equals(l)) out.add(String.valueOf(l));
        }
        return out;
    }

    /** The 择偶要求's region: the names of its province, city and district that were picked. */
    static String jyRegion(Map<String, Object> cond) {
        List<String> names = new ArrayList<>();
        for (String k : List.of("resideprovince", "residecity", "residedist")) if (!String.valueOf(cond.getOrDefault(k, "")).isBlank()) names.add(String.valueOf(cond.get(k)));
        return String.join(" ", names);
    }

    /** A member's dating-form perfect: the share of the form's fields (the page's fields, by their saved keys) that hold a value,
     *  and the labels of the starred ones (must, all of 基本资料) still empty. */
    Map<String, Object> jyPerfect(Map<String, Object> u) {
        Map<String, Object> fields = castMap(pageOf("jyform").get("fields")), must = castMap(pageOf("jyform").get("must")),
                cond = s.where("jyconds", "uid", num(u.get("uid"))).stream().findFirst().orElse(obj());
        List<Object> missing = new ArrayList<>();
        int all = 0, filled = 0;
        for (String part : fields.keySet()) for (Object k : (List<?>) fields.get(part)) {
            all++;
            if (!java.util.Objects.toString(("cond".equals(part) ? cond : u).get(String.valueOf(k)), "").isBlank()) filled++;
            else if ("basic".equals(part) && must.containsKey(String.valueOf(k))) missing.add(must.get(String.valueOf(k)));
        }
        return obj("score", all == 0 ? 0 : filled * 100 / all, "missing", missing);
    }

    /** Dating, jobs, headline articles, channels and WeChat groups. */
    private void datingMore() {
        on("jylist", r -> {
            // The tab boy / girl lists the men / the women; the keyword is looked for in the name and the monologue.
            List<Map<String, Object>> rows = newest(matching(s.table("users"), r.any("keyword", "kw"), "username", "monolog"), "dateline");
            long sex = r.str("tab").equals("boy") ? 1 : r.str("tab").equals("girl") ? 2 : r.num("gender", 0);
            if (sex > 0) rows.removeIf(u -> num(u.get("sex")) != sex);
            // The 筛选's picks: each one set keeps the members whose saved value (of a list, one of them) is it; the ranges bound the
            // age and height, active_days the days since the last refresh, has_photo an avatar, vip a running VIP rank.
            obj("marital", "marstatus", "education", "education", "industry", "industry", "pay", "pay", "marking", "markingtype",
                    "province", "region", "city", "region1", "district", "region2").forEach((sent, key) -> {
                if (r.num(sent, 0) > 0) rows.removeIf(u -> !List.of(String.valueOf(u.get(key)).split(",")).contains(r.str(sent)));
            });
            rows.removeIf(u -> {
                long age = num(guest(u).get("age")), height = num(u.get("height")), days = r.num("active_days", 0);
                return age < r.num("age_min", 0) || r.num("age_max", 0) > 0 && age > r.num("age_max", 0) || height < r.num("height_min", 0)
                        || r.num("height_max", 0) > 0 && height > r.num("height_max", 0)
                        || days > 0 && num(u.getOrDefault("refreshed", u.get("dateline"))) < now() - days * 86400
                        || r.num("has_photo", 0) == 1 && String.valueOf(u.getOrDefault("avatar", "")).isBlank()
                        || r.num("vip", 0) == 1 && num(jyQuota(num(u.get("uid"))).get("vip")) == 0;
            });
            // The sort (GuestListFragment's): new the latest active, hot the most viewed, vip the members alone; else the newest.
            String sort = r.str("sort");
            if (sort.equals("vip")) rows.removeIf(u -> num(jyQuota(num(u.get("uid"))).get("vip")) == 0);
            if (sort.equals("new")) rows.sort((a, b) -> Long.compare(num(b.getOrDefault("refreshed", b.get("dateline"))), num(a.getOrDefault("refreshed", a.get("dateline")))));
            if (sort.equals("hot")) rows.sort((a, b) -> Long.compare(num(guest(b).get("view")), num(guest(a).get("view"))));
            Map<String, Object> out = list(r, rows, this::guest);
            out.putAll(obj("tab", r.str("tab"), "sort", r.str("sort")));
            return out;
        });
        on("jyitem", r -> {
            Map<String, Object> u = s.find("users", "uid", r.need("uid"));
            String ref = String.valueOf(u.get("uid"));
            boolean unlocked = s.marked("follows", r.uid, "jyunlock", ref) || ref.equals(String.valueOf(r.uid)) || jyPublic(u);
            if (r.uid != 0 && !ref.equals(String.valueOf(r.uid)) && !s.marked("follows", r.uid, "jysee", ref)) s.toggle("follows", r.uid, "jysee", ref);
            return obj("card", guest(u), "profile", obj("uid", u.get("uid"), "monolog", u.getOrDefault("monolog", ""), "username", u.get("username"),
                            "avatar", u.get("avatar")), "follow", s.marked("follows", r.uid, "jy", ref),
                    "mutual", s.marked("follows", r.uid, "jy", ref) && s.marked("follows", num(u.get("uid")), "jy", String.valueOf(r.uid)),
                    "faved", s.marked("favorites", r.uid, "user", ref), "self", ref.equals(String.valueOf(r.uid)), "unlocked", unlocked,
                    "contact", unlocked ? jyContact(u) : new ArrayList<>(),
                    "fanCount", count("follows", "kind", "jy", "ref", ref), "followCount", count("follows", "kind", "jy", "uid", u.get("uid")), "unlockCost", num(pageOf("jyvip").get("contactCost")),
                    "giftCount", count("jygifts", "to", u.get("uid")), "want", jyWant(u.get("uid")));
        });
        on("jymine", r -> {
            Map<String, Object> counts = obj();
            for (String type : List.of("fav", "see", "who", "follow", "fans", "gift", "send")) counts.put(type, jyPeople(r.login(), type).size());
            return obj("card", guest(r.user()), "counts", counts, "joined", true, "quota", jyQuota(r.uid), "want", jyWant(r.uid), "perfect", jyPerfect(r.user()));
        });
        on("jymylist", r -> {
            Map<String, Object> out = list(r, jyPeople(r.login(), r.str("type")), this::guest);
            out.put("type", r.str("type"));
            return out;
        });
        on("jyunlock", r -> {
            Map<String, Object> u = s.find("users", "uid", r.need("uid"));
            String ref = String.valueOf(u.get("uid"));
            if (!s.marked("follows", r.uid, "jyunlock", ref) && !jyPublic(u)) {
                jyUse(r, "tel", num(pageOf("jyvip").get("contactCost")));
                s.toggle("follows", r.uid, "jyunlock", ref);
            }
            return obj("card", guest(u), "profile", obj("uid", u.get("uid"), "username", u.get("username"), "avatar", u.get("avatar"),
                    "tel", jyPhone(u), "monolog", u.getOrDefault("monolog", "")), "msg", "已解锁");
        });
        on("jyfollow", r -> {
            String ref = String.valueOf(s.find("users", "uid", r.need("uid")).get("uid"));
            boolean on = mark(r, "follows", "jy", ref);
            return obj("followed", on, "mutual", on && s.marked("follows", Long.parseLong(ref), "jy", String.valueOf(r.uid)), "hidden", false);
        });
        on("jyform", r -> {
            // One row holds what jysave got: basic_text its typed texts, birth date parts and region ids with the region's
            // name (reside); more_text the same row, more_multi its values split at the commas the form joins them with;
            // cond the member's 择偶要求 row, its 交往目的 as a list and its region by its names, as the form reads them.
            Map<String, Object> u = user(r.user()), out = pageOf("jyform"), text = new LinkedHashMap<>(u), multi = obj(),
                    cond = new LinkedHashMap<>(s.where("jyconds", "uid", r.uid).stream().findFirst().orElse(obj()));
            for (Object k : (List<?>) castMap(out.get("fields")).get("more")) multi.put(String.valueOf(k), List.of(java.util.Objects.toString(u.get(k), "").split(",")));
            List<String> reside = new ArrayList<>();
            for (String k : List.of("region", "region1", "region2")) for (Map<String, Object> g : s.where("regions", "value", num(u.get(k)))) reside.add(String.valueOf(g.get("label")));
            text.putAll(obj("monolog", u.getOrDefault("monolog", ""), "photo", u.get("avatar"), "reside", String.join(" ", reside)));
            text.putIfAbsent("content", u.getOrDefault("monolog", ""));
            cond.putAll(obj("markingtype", List.of(String.valueOf(cond.getOrDefault("markingtype", "")).split(",")), "region", jyRegion(cond)));
            out.putAll(obj("basic", u, "basic_text", text, "more", u, "more_text", u, "more_multi", multi, "cond", cond, "contact", u,
                    "perfect", jyPerfect(u)));
            return out;
        });
        on("jyavatar", r -> {
            r.user().put("avatar", r.need("url"));
            return obj("url", r.str("url"), "msg", "头像已更新");
        });
        on("joblist", r -> list(r, filter(r, "jobs", "cat", "cat_id", "city", "city_id", "uid", "uid", "store_id", "store_id"), j -> {
            Map<String, Object> o = new LinkedHashMap<>(j);
            o.putAll(obj("username", author(j.get("uid")).get("username"), "time", ago(j.get("dateline"))));
            return o;
        }));
        on("toutiaoitem", r -> {
            Map<String, Object> a = s.find("articles", "aid", r.need("id"));
            a.put("views", num(a.get("views")) + 1);
            Map<String, Object> out = new LinkedHashMap<>(a);
            Map<String, Object> au = author(a.get("uid"));
            List<Object> heads = rewardHeads("toutiaoreward", a.get("aid"));
            out.putAll(obj("id", a.get("aid"), "html", a.get("text"), "timeText", ago(a.get("dateline")),
                    "author", obj("zid", a.get("uid"), "uid", a.get("uid"), "name", au.get("username"), "logo", au.get("avatar"),
                            "post", count("articles", "uid", a.get("uid")), "followed", s.marked("follows", r.uid, "user", String.valueOf(a.get("uid")))),
                    "collected", s.marked("favorites", r.uid, "article", String.valueOf(a.get("aid"))),
                    "comments", count("comments", "kind", "toutiao", "ref", a.get("aid")), "commentsEnabled", true,
                    "reward", obj("on", true, "button", "打赏", "tips", "", "count", heads.size(), "avatars", heads),
                    "apply", obj("on", true)));
            return out;
        });
        on("toutiaocomments", r -> {
            Map<String, Object> out = comments(r, "toutiao", s.find("articles", "aid", r.need("id")).get("aid"));
            out.put("all", out.get("total"));
            return out;
        });
        on("toutiaoreward", r -> {
            Map<String, Object> a = s.find("articles", "aid", r.need("id"));
            Map<String, Object> au = author(a.get("uid"));
            return obj("id", a.get("aid"), "title", a.get("title"), "avatar", au.get("avatar"), "header", au.get("username"),
                    "prices", List.of("1", "5", "10"), "other", "其他金额", "otherTitle", "其他金额", "otherHint", "输入打赏金额", "otherButton", "打赏",
                    "button", "打赏", "invalid", "请输入正确的打赏金额", "tips", "感谢您的支持");
        });
        on("channel", r -> {
            Map<String, Object> c = new LinkedHashMap<>(s.find("channels", "chan", r.need("channel")));
            c.putAll(obj("total", count("chan_posts", "channel", c.get("chan")), "publish", pageOf("channelform")));
            return c;
        });
        on("channellist", r -> {
            Map<String, Object> c = s.find("channels", "chan", r.need("channel"));
            Map<String, Object> out = list(r, filter(r, "chan_posts", "channel", "channel", "cat", "cat"), p -> chanItem(p, r.uid));
            out.putAll(obj("channel", c.get("chan"), "name", c.get("name"), "categories", c.getOrDefault("cats", new ArrayList<>()),
                    "sorts", c.getOrDefault("sorts", new ArrayList<>())));
            return out;
        });
        on("channelitem", r -> {
            Map<String, Object> p = s.find("chan_posts", "id", r.need("id"));
            p.put("views", num(p.get("views")) + 1);
            return chanItem(p, r.uid);
        });
        on("channelsave", r -> {
            Map<String, Object> row = save(r, "chan_posts", "id", "id", "title");
            row.putIfAbsent("channel", r.str("fid"));
            row.putIfAbsent("views", 0);
            Map<String, Object> out = chanItem(row, r.uid);
            out.put("msg", "发布成功");
            return out;
        });
        // The public directory: groups that passed the audit.
        on("wxqlist", r -> list(r, filter(r, "wxq", "typeid", "type_id").stream().filter(w -> num(w.getOrDefault("status", 1)) == 1).toList(), w -> wxq(w, r.uid)));
        on("wxqjoin", r -> {
            Map<String, Object> w = s.find("wxq", "id", r.need("id"));
            r.login();
            double fee = Double.parseDouble(String.valueOf(w.getOrDefault("fee", 0)));
            boolean paid = wxqOpen(w, r.uid);
            if (fee == 0 && !s.marked("follows", r.uid, "wxqjoin", String.valueOf(w.get("id")))) s.toggle("follows", r.uid, "wxqjoin", String.valueOf(w.get("id")));
            Map<String, Object> order = paid ? obj("payUrl", "") : orderWith(order(r, "wxq", String.format("%.2f", fee), "入群 " + w.get("title")), "gid", w.get("id"));
            return obj("ok", paid, "needPay", !paid, "fee", fee, "title", w.get("title"), "weixin", paid ? w.get("weixin") : "",
                    "kouling", paid ? w.getOrDefault("kouling", "") : "", "codeGroup", paid ? w.getOrDefault("qrcode", "") : "",
                    "tip", paid ? "扫码或搜索微信号加入" : "支付后可查看入群方式", "payUrl", order.get("payUrl"));
        });
        on("wxqpaycheck", r -> {
            Map<String, Object> w = s.find("wxq", "id", r.need("id"));
            return obj("id", w.get("id"), "status", w.getOrDefault("status", 1), "paid", wxqPostPaid(w), "expire", w.getOrDefault("expire", 0));
        });
        on("wxqmine", r -> {
            List<Map<String, Object>> rows = s.where("wxq", "uid", r.login(), "status", r.str("tab").equals("pending") ? "0" : "");
            // 已过期: the member's groups whose time has run out.
            if (r.str("tab").equals("expired")) rows.removeIf(w -> !wxqExpired(w));
            Map<String, Object> out = list(r, newest(rows, "dateline"), w -> wxq(w, r.uid));
            out.put("is_admin", "admin".equals(r.user().get("role")));
            return out;
        });
        on("wxqadmin", r -> {
            if (!"admin".equals(r.user().get("role"))) throw new SiteServer.Fail(403, "没有权限");
            String st = Map.of("pending", "0", "online", "1").getOrDefault(r.str("status"), r.str("status"));
            // A paid posting goes to the audit once its order is paid.
            Map<String, Object> out = list(r, newest(s.where("wxq", "status", st).stream().filter(this::wxqPostPaid).toList(), "dateline"), w -> wxq(w, r.uid));
            out.putAll(obj("is_admin", true, "counts", obj("all", s.table("wxq").size(), "pending", s.where("wxq", "status", 0).stream().filter(this::wxqPostPaid).count())));
            return out;
        });
        on("wxqaudit", r -> {
            if (!"admin".equals(r.user().get("role"))) throw new SiteServer.Fail(403, "没有权限");
            Map<String, Object> w = s.find("wxq", "id", r.any("id", "order_id"));
            boolean pass = !r.need("act").equals("reject");
            w.putAll(obj("status", pass ? 1 : -1, "reason", r.str("reason")));
            return obj("msg", pass ? "已通过" : "已驳回");
        });
        on("wxqpost", r -> {
            // The form's category and fee are the picked city and district (region1, region2): the join fee is none of the form's.
            Object joinFee = r.num("id", 0) > 0 ? s.find("wxq", "id", r.num("id", 0)).getOrDefault("fee", 0) : 0;
            Map<String, Object> w = save(r, "wxq", "id", "id", "intro", "weixin");
            w.putAll(obj("title", r.any("extra", "category_name", "intro"), "content", r.str("intro"), "typeid", r.num("province", r.num("category", 0)),
                    "status", 0, "pics", images(r), "fee", joinFee, "region1", r.num("category", 0), "region2", r.num("fee", 0)));
            Map<String, Object> opt = obj("day", 0, "price", 0); // the posting fee: the picked fee_id among wxqmeta's postFees
            for (Object f : (List<?>) pageOf("wxqmeta").getOrDefault("postFees", new ArrayList<>())) if (num(castMap(f).get("day")) == r.num("fee_id", -1)) opt = castMap(f);
            double fee = Double.parseDouble(String.valueOf(opt.get("price")));
            if (num(opt.get("day")) > 0) w.put("expire", now() + num(opt.get("day")) * 86400); // the days the posting fee buys
            // A paid posting is an order the cashier pays; wxqpaycheck reads its status back.
            Map<String, Object> order = fee > 0 ? orderWith(order(r, "wxqpost", String.format("%.2f", fee), "发布微信群 " + w.get("title")), "gid", w.get("id")) : obj("payUrl", "");
            return obj("id", w.get("id"), "status", 0, "needPay", fee > 0, "fee", fee, "day", opt.get("day"), "payUrl", order.get("payUrl"),
                    "tip", fee > 0 ? "" : "已提交，等待审核", "msg", "已提交，等待审核");
        });
    }

    /** A channel post as ChanItem / ChanPost read it. */
    Map<String, Object> chanItem(Map<String, Object> p, long viewer) {
        Map<String, Object> o = new LinkedHashMap<>(p);
        Map<String, Object> a = author(p.get("uid"));
        a.put("credits", 0);
        String cat = "", area = ""; // area: the name of the region picked on the form (a city or its district)
        for (Map<String, Object> g : s.where("regions", "value", num(p.get("region")))) area = String.valueOf(g.get("label"));
        for (Map<String, Object> c : s.where("channels", "chan", p.get("channel"))) {
            for (Object k : (List<?>) c.getOrDefault("cats", new ArrayList<>())) if (num(castMap(k).get("id")) == num(p.get("cat"))) cat = String.valueOf(castMap(k).get("name"));
        }
        o.putAll(obj("chan", p.get("channel"), "itemId", p.get("id"), "author", a, "timeText", ago(p.get("dateline")), "html", p.getOrDefault("content", ""), "pic", p.getOrDefault("cover", ""), "cat", cat, "area", area,
                "owner", p.get("uid"), "canEdit", viewer != 0 && num(p.get("uid")) == viewer,
                "hasTel", !String.valueOf(p.getOrDefault("tel", "")).isBlank()));
        return o;
    }

    /** Whether a group's time has run out: its end time (expire, 0 for none) has come. */
    static boolean wxqExpired(Map<String, Object> w) {
        return num(w.getOrDefault("expire", 0)) > 0 && num(w.get("expire")) <= now();
    }

    /** Whether a group post has no posting order left to pay (a free posting has none). */
    boolean wxqPostPaid(Map<String, Object> w) {
        return s.where("orders", "kind", "wxqpost", "gid", w.get("id"), "status", 0).isEmpty();
    }

    /** A WeChat group post as AppUtils.parseBoardItem and EmojiDeleter.parseMemberPage read it. */
    Map<String, Object> wxq(Map<String, Object> w, long viewer) {
        Map<String, Object> o = new LinkedHashMap<>(w);
        long st = num(w.getOrDefault("status", 1));
        // type is the name of the group's kind (wxqmeta's tops), which the cards show.
        Object type = ((List<?>) pageOf("wxqmeta").get("tops")).stream().map(Actions::castMap).filter(t -> String.valueOf(t.get("v")).equals(String.valueOf(w.get("typeid"))))
                .map(t -> t.get("label")).findFirst().orElse("");
        o.putAll(obj("intro", w.get("content"), "type", type, "view", w.getOrDefault("views", 0), "time_text", ago(w.get("dateline")),
                "status", st, "status_text", st > 0 ? "已通过" : st < 0 ? "已驳回" : "待审核", "username", author(w.get("uid")).get("username"),
                "can_edit", num(w.get("uid")) == viewer, "can_del", num(w.get("uid")) == viewer, "intro_full", w.get("content"),
                "expired", wxqExpired(w)));
        o.remove("weixin");
        return o;
    }

    /** The user's square state: the squares bound, the one in use, the binding quota. */
    Map<String, Object> sqState(long uid) {
        Map<String, Object> conf = pageOf("sqconf"), rule = castMap(conf.get("quota"));
        // The binding and rebinding quotas: the site's for a member not verified (the stand-in verifies none), or those of the plan of a paid VIP still running.
        Map<String, Object> bind = obj("left", num(rule.get("bind_wrz"))), up = obj("left", num(rule.get("qh_wrz")));
        List<Object> bound = new ArrayList<>();
        for (Map<String, Object> b : s.where("sq_binds", "uid", uid)) bound.add(sqCard(s.find("squares", "sq", b.get("sq")), uid));
        Object current = s.find("users", "uid", uid).getOrDefault("sq", 0);
        List<Map<String, Object>> cur = s.where("squares", "sq", current);
        // The VIP the user's latest paid order bought (the billing service stand-in leaves orders unpaid).
        Map<String, Object> vip = obj("has", false);
        for (Map<String, Object> o : s.where("orders", "uid", uid, "kind", "sqvip")) {
            if (num(o.get("status")) <= 0) continue;
            Map<String, Object> k = s.find("sq_ranks", "rank", o.get("rank"));
            boolean expired = num(o.get("dateline")) + num(k.get("day")) * 86400 < now();
            vip = obj("has", true, "rankId", k.get("rank"), "title", k.get("title"), "endText", k.get("dayText"), "expired", expired, "bind", k.get("bind"), "up", k.get("up"));
            if (!expired) {
                bind = castMap(k.get("bind"));
                up = castMap(k.get("up"));
            }
            break;
        }
        // A rebind asked for counts against the rebinding quota unless the admin refused it.
        List<Map<String, Object>> qhs = s.where("sq_qh", "uid", uid);
        long quota = num(bind.get("left")), ups = Math.max(0, num(up.get("left")) - qhs.stream().filter(x -> num(x.get("status")) >= 0).count()), left = Math.max(0, quota - bound.size());
        boolean unlimited = Boolean.TRUE.equals(bind.get("unlimited")), upUnlimited = Boolean.TRUE.equals(up.get("unlimited"));
        return obj("conf", conf, "vip", vip, "current", cur.isEmpty() ? obj() : cur.get(0), "bound", bound, "mySq", bound, "total", s.table("squares").size(),
                "bind", obj("num", quota, "used", bound.size(), "left", left, "unlimited", unlimited),
                "binding", obj("num", quota, "used", bound.size(), "left", left, "unlimited", unlimited),
                "qh", obj("num", ups, "left", ups, "unlimited", upUnlimited), "qhBinding", obj("num", ups, "left", ups, "unlimited", upUnlimited),
                "adds", s.where("sq_adds", "uid", uid).stream().map(this::addRow).toList(), "applies", s.where("sq_applies", "uid", uid).stream().map(this::applyRow).toList(), "fz", s.table("sq_fz"),
                "qhRows", qhs.stream().map(this::qhRow).toList());
    }

    /** A rebind request as TransferRow and the admin's qh tab read it: the member's community (from) to another (sq, to). */
    Map<String, Object> qhRow(Map<String, Object> x) {
        long st = num(x.get("status"));
        return obj("id", x.get("id"), "from", x.get("from"), "fromName", s.find("squares", "sq", x.get("from")).get("name"), "to", x.get("sq"),
                "toName", s.find("squares", "sq", x.get("sq")).get("name"), "status", st, "statusText", st > 0 ? "已通过" : st < 0 ? "已驳回" : "待审核",
                "reason", x.get("reason"), "time", ago(x.get("dateline")));
    }

    /** A submitted community as SqCard reads it: its review state (a refusal with the admin's answer) and, once passed, its community (sq). */
    Map<String, Object> addRow(Map<String, Object> x) {
        long st = num(x.get("status"));
        Object answer = x.getOrDefault("answer", "");
        Map<String, Object> o = new LinkedHashMap<>(x);
        o.put("status_text", st > 0 ? "已通过" : st == 0 ? "待审核" : "".equals(answer) ? "已驳回" : "已驳回：" + answer);
        return o;
    }

    /** An admin application as SqApplyRow and the admin's apply tab read it: the community, the applicant's name (category), phone (title) and reason (body), its state. */
    Map<String, Object> applyRow(Map<String, Object> x) {
        long st = num(x.get("status"));
        return obj("id", x.get("id"), "sq", x.get("sq"), "sqName", s.find("squares", "sq", x.get("sq")).get("name"), "name", x.get("category"), "tel", x.get("title"),
                "reason", x.get("body"), "status", st, "statusText", st > 0 ? "已通过" : st < 0 ? "已驳回" : "待审核", "time", ago(x.get("dateline")));
    }

    /** The tables of the requests the community admin audits, by kind: new squares, admin applications, rebinds. */
    static final Map<String, String> SQ_REQUESTS = Map.of("add", "sq_adds", "apply", "sq_applies", "qh", "sq_qh");

    /** The communities the user runs: every one for the site's admin, else those he is the admin of. */
    List<Map<String, Object>> sqRuns(SiteServer.Req r) {
        return "admin".equals(r.user().get("role")) ? s.table("squares") : s.where("squares", "admin", r.uid);
    }

    /** Whether the user sees and audits the request of the kind: the site's admin every one, a community's admin the rebinds into those he runs. */
    boolean sqAudits(SiteServer.Req r, String kind, Map<String, Object> x) {
        return "admin".equals(r.user().get("role")) || kind.equals("qh") && sqRuns(r).stream().anyMatch(q -> num(q.get("sq")) == num(x.get("sq")));
    }

    /** The pending requests of the kind the user audits. */
    long sqPending(SiteServer.Req r, String kind) {
        return s.where(SQ_REQUESTS.get(kind), "status", 0).stream().filter(x -> sqAudits(r, kind, x)).count();
    }

    /** Whether the member may ask to rebind: he can bind no more, and rebinds are left. */
    boolean canQh(long uid) {
        if (uid == 0) return false;
        Map<String, Object> st = sqState(uid), bind = castMap(st.get("bind")), qh = castMap(st.get("qh"));
        return !Boolean.TRUE.equals(bind.get("unlimited")) && num(bind.get("left")) <= 0 && (Boolean.TRUE.equals(qh.get("unlimited")) || num(qh.get("left")) > 0);
    }

    /** A square as SqCard reads it, with the viewer's bind and current marks. */
    Map<String, Object> sqCard(Map<String, Object> q, long viewer) {
        Map<String, Object> o = new LinkedHashMap<>(q);
        o.putAll(obj("bound", viewer != 0 && count("sq_binds", "uid", viewer, "sq", q.get("sq")) > 0, "members", count("sq_binds", "sq", q.get("sq")),
                "current", viewer != 0 && num(s.find("users", "uid", viewer).getOrDefault("sq", 0)) == num(q.get("sq")), "time", ago(q.get("dateline"))));
        return o;
    }

    /** The answer of a square action (EmojiDeleter.parseSquareActivity), with the tip shown as a toast. */
    Map<String, Object> sqAct(long uid, String kind, Object id, Object status, String tip) {
        Map<String, Object> st = sqState(uid);
        return obj("sq", castMap(st.get("current")).getOrDefault("sq", 0), "id", id, "bound", ((List<?>) st.get("bound")).size(),
                "current", castMap(st.get("current")).getOrDefault("sq", 0), "left", castMap(st.get("bind")).get("left"),
                "kind", kind, "status", status, "tip", tip, "msg", tip);
    }

    /** The square: squares, their stores, binding, applications and the admin's review. */
    private void square() {
        on("sqfeed", r -> {
            Map<String, Object> out = list(r, filter(r, "stores", "type", "cat_id", "subtype", "sub_cat_id", "region", "region", "subregion", "area"), x -> x);
            out.putAll(obj("tab", r.str("tab"), "pageSize", r.num("size", 20)));
            return out;
        });
        on("sqshop", r -> {
            Map<String, Object> st = s.find("stores", "id", r.need("id"));
            st.put("view", num(st.get("view")) + 1);
            String ref = String.valueOf(st.get("id"));
            Map<String, Object> a = author(st.get("uid"));
            return obj("store", st, "owner", obj("uid", st.get("uid"), "name", a.get("username"), "avatar", a.get("avatar")), "ownerUid", st.get("uid"),
                    "isOwner", r.uid != 0 && num(st.get("uid")) == r.uid, "followed", s.marked("follows", r.uid, "store", ref),
                    "favorited", s.marked("favorites", r.uid, "store", ref), "followCount", count("follows", "kind", "store", "ref", ref),
                    "coupons", s.where("coupons", "bid", st.get("id")), "blocks", s.where("sq_blocks", "bid", st.get("id")), "replies", comments(r, "store", ref).get("items"),
                    "replyCount", count("comments", "kind", "store", "ref", ref));
        });
        on("sqlist", r -> {
            List<Map<String, Object>> rows = filter(r, "squares", "fz", "circle_id", "city", "city");
            if (r.str("tab").equals("mine")) rows.removeIf(q -> count("sq_binds", "uid", r.uid, "sq", q.get("sq")) == 0);
            Map<String, Object> out = list(r, rows, q -> sqCard(q, r.uid));
            out.putAll(obj("tab", r.str("tab"), "pageSize", r.num("size", 20), "filterKw", r.str("keyword")));
            return out;
        });
        on("sqitem", r -> {
            Map<String, Object> q = sqCard(s.find("squares", "sq", r.need("sq")), r.uid);
            List<Object> faces = new ArrayList<>();
            for (Map<String, Object> b : s.where("sq_binds", "sq", q.get("sq"))) faces.add(author(b.get("uid")));
            return obj("sq", q, "introduction", q.get("intro"), "admin", author(q.get("admin")), "founder", author(q.get("uid")), "faces", faces,
                    "canBind", !(Boolean) q.get("bound"), "canSwitch", (Boolean) q.get("bound") && !(Boolean) q.get("current"), "canQh", !(Boolean) q.get("bound") && canQh(r.uid),
                    "isAdmin", r.uid != 0 && num(q.get("admin")) == r.uid, "fee", q.getOrDefault("fee", 0), "navtitle", q.get("name"),
                    "localFz", q.get("fz"), "listUrl", s.base() + "/plugin.php?id=aljtc&a=shequlist&fz_id=" + q.get("fz"));
        });
        on("sqvip", r -> {
            long uid = r.login();
            Map<String, Object> st = sqState(uid);
            st.put("isAdmin", "admin".equals(r.user().get("role")) || !sqRuns(r).isEmpty());
            // The VIP page's pack (SqVipPack): the plans on sale and this user's VIP orders.
            Map<String, Object> conf = castMap(st.get("conf"));
            st.putAll(obj("ranks", s.table("sq_ranks"), "logged", true, "cardUrl", conf.getOrDefault("cardUrl", ""),
                    "priceUnit", conf.getOrDefault("priceUnit", "¥"), "freeMax", conf.getOrDefault("freeMax", 0),
                    "freeUsed", count("orders", "uid", uid, "kind", "sqvip", "price", "0"), "tip", conf.getOrDefault("vipTip", "")));
            return st;
        });
        on("mine", r -> sqState(r.login()));
        on("sqadmin", r -> {
            if (!"admin".equals(r.user().get("role")) && sqRuns(r).isEmpty()) throw new SiteServer.Fail(403, "没有权限");
            // The squares this admin runs, the pending requests by kind (add: new squares, apply: admin applications, qh: rebinds).
            List<Object> shops = new ArrayList<>();
            int members = 0, today = 0;
            double gross = 0;
            for (Map<String, Object> q : sqRuns(r)) {
                int n = count("sq_binds", "sq", q.get("sq"));
                members += n;
                // The community's orders: those its members paid since they joined it (its income is cashed out on the site's web page).
                double income = 0;
                for (Map<String, Object> b : s.where("sq_binds", "sq", q.get("sq"))) {
                    if (num(b.get("dateline")) / 86400 == now() / 86400) today++;
                    for (Map<String, Object> o : s.where("orders", "uid", b.get("uid"))) {
                        if (num(o.get("status")) > 0 && num(o.get("dateline")) >= num(b.get("dateline"))) income += Double.parseDouble(String.valueOf(o.get("price")));
                    }
                }
                gross += income;
                shops.add(obj("sq", q.get("sq"), "name", q.get("name"), "logo", q.get("logo"), "members", n, "isFounder", num(q.get("uid")) == r.uid,
                        "grossIncome", income, "withdrawable", income));
            }
            List<Object> items = new ArrayList<>();
            String tab = r.str("tab");
            String table = SQ_REQUESTS.getOrDefault(tab, "");
            for (Map<String, Object> x : table.isEmpty() ? List.<Map<String, Object>>of() : s.where(table, "status", 0)) {
                if (!sqAudits(r, tab, x)) continue;
                Map<String, Object> o = new LinkedHashMap<>(x);
                Map<String, Object> a = author(x.get("uid"));
                o.putAll(obj("kind", tab, "username", a.get("username"), "avatar", a.get("avatar"), "intro", x.get("content"),
                        "sqName", tab.equals("add") ? x.get("name") : s.find("squares", "sq", x.get("sq")).get("name"),
                        "statusText", "待审核", "time", ago(x.get("dateline"))));
                if (tab.equals("qh")) o.putAll(qhRow(x));
                if (tab.equals("apply")) o.putAll(applyRow(x));
                items.add(o);
            }
            Map<String, Object> out = page(r, items, "items");
            out.putAll(obj("tab", tab, "conf", pageOf("sqconf"), "shops", shops, "pageSize", 20,
                    "stats", obj("sqNum", shops.size(), "members", members, "today", today, "gross", gross, "withdrawable", gross, "minCash", pageOf("sqconf").getOrDefault("minCash", 0)),
                    "counts", obj("add", sqPending(r, "add"), "apply", sqPending(r, "apply"), "qh", sqPending(r, "qh"))));
            return out;
        });
        on("sqbind", r -> {
            long uid = r.login();
            Map<String, Object> q = s.find("squares", "sq", r.need("sq"));
            if (count("sq_binds", "uid", uid, "sq", q.get("sq")) > 0) throw new SiteServer.Fail(400, "已经绑定过了");
            Map<String, Object> quota = castMap(sqState(uid).get("bind"));
            if (!Boolean.TRUE.equals(quota.get("unlimited")) && num(quota.get("left")) <= 0) throw new SiteServer.Fail(403, "绑定数量已用完", obj("quota", quota));
            s.table("sq_binds").add(obj("uid", uid, "sq", q.get("sq"), "dateline", now()));
            if (num(r.user().getOrDefault("sq", 0)) == 0) r.user().put("sq", q.get("sq"));
            return sqAct(uid, "bind", q.get("sq"), 1, "绑定成功");
        });
        on("sqswitch", r -> {
            long uid = r.login();
            Map<String, Object> q = s.find("squares", "sq", r.need("sq"));
            if (count("sq_binds", "uid", uid, "sq", q.get("sq")) == 0) throw new SiteServer.Fail(403, "请先绑定该商圈");
            r.user().put("sq", q.get("sq"));
            return sqAct(uid, "switch", q.get("sq"), 1, "已切换到 " + q.get("name"));
        });
        on("sqadd", r -> {
            Map<String, Object> fz = s.find("sq_fz", "id", r.need("type_id"));
            Map<String, Object> row = s.insert("sq_adds", "id", obj("uid", r.login(), "name", r.need("sq"), "fz", fz.get("id"), "fz_name", fz.get("name"),
                    "type_id", fz.get("id"), "content", r.str("content"), "status", 0));
            return sqAct(r.uid, "add", row.get("id"), 0, "已提交，等待审核");
        });
        on("sqapplyadmin", r -> {
            Map<String, Object> q = s.find("squares", "sq", r.need("sq"));
            Map<String, Object> row = s.insert("sq_applies", "id", obj("uid", r.login(), "sq", q.get("sq"), "category", r.str("category"),
                    "title", r.need("title"), "body", r.str("body"), "status", 0));
            return sqAct(r.uid, "apply", row.get("id"), 0, "申请已提交");
        });
        on("sqhandover", r -> {
            // A rebind request: the member's community type_id to this one (sq), pending until the admin audits it (sqaudit kind qh).
            long uid = r.login();
            Map<String, Object> q = s.find("squares", "sq", r.need("sq")), from = s.find("squares", "sq", r.need("type_id"));
            if (count("sq_binds", "uid", uid, "sq", from.get("sq")) == 0) throw new SiteServer.Fail(403, "请先绑定该商圈");
            if (!canQh(uid)) throw new SiteServer.Fail(403, "暂时不能换绑");
            Map<String, Object> row = s.insert("sq_qh", "id", obj("uid", uid, "sq", q.get("sq"), "from", from.get("sq"), "reason", r.str("remark"), "status", 0));
            return sqAct(uid, "qh", row.get("id"), 0, "换绑申请已提交，等待审核");
        });
        on("sqaudit", r -> {
            String table = SQ_REQUESTS.getOrDefault(r.str("kind"), "sq_adds");
            Map<String, Object> row = s.find(table, "id", r.need("id"));
            if (!sqAudits(r, r.str("kind"), row)) throw new SiteServer.Fail(403, "没有权限");
            long op = r.num("op", 1) == 1 ? 1 : -1;
            if (num(row.get("status")) != 0) throw new SiteServer.Fail(400, "已审核过了");
            // The admin's answer keeps its own field: a rebind's reason is the member's own.
            row.putAll(obj("status", op, "answer", r.str("reason")));
            // An approved addition becomes a community of its branch, its applicant the founder and admin.
            if (op == 1 && table.equals("sq_adds")) {
                Map<String, Object> fz = s.find("sq_fz", "id", row.get("fz"));
                row.put("sq", s.insert("squares", "sq", obj("uid", row.get("uid"), "admin", row.get("uid"), "name", row.get("name"), "status", 1, "fz", fz.get("id"),
                        "city", fz.get("cityId"), "logo", "/img/sq" + row.get("id") + ".png", "intro", row.get("content"))).get("sq"));
            }
            // An approved application makes the applicant the community's admin.
            if (op == 1 && table.equals("sq_applies")) s.find("squares", "sq", row.get("sq")).put("admin", row.get("uid"));
            // An approved rebind moves the member's binding (and his current community) from the old one to the new.
            if (op == 1 && table.equals("sq_qh")) {
                s.table("sq_binds").removeIf(b -> num(b.get("uid")) == num(row.get("uid")) && num(b.get("sq")) == num(row.get("from")));
                if (count("sq_binds", "uid", row.get("uid"), "sq", row.get("sq")) == 0) s.table("sq_binds").add(obj("uid", row.get("uid"), "sq", row.get("sq"), "dateline", now()));
                Map<String, Object> u = s.find("users", "uid", row.get("uid"));
                if (num(u.getOrDefault("sq", 0)) == num(row.get("from"))) u.put("sq", row.get("sq"));
            }
            return sqAct(r.uid, r.str("kind"), row.get("id"), op, op == 1 ? "已通过" : "已驳回");
        });
    }

    /** The label of the option (a seed list of {value, label}, or {v, label}) holding the value, "" when none does. */
    static Object label(Object options, Object value) {
        for (Object o : options instanceof List ? (List<?>) options : List.of()) {
            if (String.valueOf(castMap(o).getOrDefault("value", castMap(o).get("v"))).equals(String.valueOf(value))) return castMap(o).get("label");
        }
        return "";
    }

    /** A number as typed, without a ".0" of a whole one (4200.0 is 4200); any other text as it is. */
    static String amount(Object v) {
        try {
            double d = Double.parseDouble(String.valueOf(v));
            return d % 1 == 0 ? String.valueOf((long) d) : String.valueOf(d);
        } catch (NumberFormatException e) {
            return String.valueOf(v);
        }
    }

    /** The posted params without the session and signing ones. */
    static Map<String, Object> fieldsOf(SiteServer.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!List.of("a", "uid", "token", "nonce", "ts", "sign").contains(e.getKey())) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /** A shareholder has a paid rank order; one still unpaid waits for the cashier. */
    boolean gdMember(long uid) {
        return s.where("orders", "uid", uid, "kind", "gd").stream().anyMatch(o -> num(o.get("status")) > 0);
    }

    /** A JSON array the app posts as one param ("" is none). */
    private static List<?> jsonList(String text) {
        return text.isEmpty() ? List.of() : (List<?>) Json.parse(text);
    }

    /** The image urls posted with a post or reply: "images" or "pics", comma separated or a JSON array (localpost). */
    private static List<Object> images(SiteServer.Req r) {
        List<Object> out = new ArrayList<>();
        String raw = r.any("images", "pics").trim();
        for (Object u : raw.startsWith("[") ? jsonList(raw) : List.of(raw.split(","))) {
            if (!String.valueOf(u).trim().isEmpty()) out.add(String.valueOf(u).trim());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }
}
