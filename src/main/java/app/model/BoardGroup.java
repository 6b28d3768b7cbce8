/*
 * Value holder for a group of boards, with its counts and link, in final fields. Equality and
 * hashing cover all eight fields, so two groups match only when every field matches, including the
 * boards list element by element.
 */
package app.model;

import androidx.emoji2.text.DataClassHelpers;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** 版块分组 */
public final class BoardGroup {
    public final int fid;
    public final String name;
    public final String intro;
    public final List<Board> boards;
    public final int boardCount;
    public final int threads;
    public final int todayposts;
    public final String url;

    /**
     * The boards list is stored as passed in, without copying. Later changes the caller makes to
     * that ArrayList show through this object and change its hash.
     */
    public BoardGroup(int fid, String name, String intro, ArrayList boards, int boardCount, int threads, int todayposts, String url) {
        this.fid = fid;
        this.name = name;
        this.intro = intro;
        this.boards = boards;
        this.boardCount = boardCount;
        this.threads = threads;
        this.todayposts = todayposts;
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardGroup)) {
            return false;
        }
        BoardGroup boardGroup = (BoardGroup) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null name, intro, boards or url
        // compares without throwing.
        if (this.fid != boardGroup.fid || !Intrinsics.areEqual(this.name, boardGroup.name) || !Intrinsics.areEqual(this.intro, boardGroup.intro) || !Intrinsics.areEqual(this.boards, boardGroup.boards) || this.boardCount != boardGroup.boardCount || this.threads != boardGroup.threads || this.todayposts != boardGroup.todayposts || !Intrinsics.areEqual(this.url, boardGroup.url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from fid times 31, then folds in each field in declaration order through the
        // helpers. url is added last by a direct url.hashCode() call, so url must be non-null
        // before this object is hashed.
        return this.url.hashCode() + DataClassHelpers.addIntHash(this.todayposts, DataClassHelpers.addIntHash(this.threads, DataClassHelpers.addIntHash(this.boardCount, DataClassHelpers.addListHash(this.boards, DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(Integer.hashCode(this.fid) * 31, 31, this.name), 31, this.intro), 31), 31), 31), 31);
    }

    public final String toString() {
        // The label reads "Group(" rather than the class name, so searches through logged text
        // need that prefix.
        StringBuilder sb = new StringBuilder("Group(fid=");
        sb.append(this.fid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", boards=");
        sb.append(this.boards);
        sb.append(", boardCount=");
        sb.append(this.boardCount);
        sb.append(", threads=");
        sb.append(this.threads);
        sb.append(", todayposts=");
        sb.append(this.todayposts);
        sb.append(", url=");
        return DataClassHelpers.finishWithString(sb, this.url, ")");
    }
}
