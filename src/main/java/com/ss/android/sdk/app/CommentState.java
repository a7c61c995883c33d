/*
 * Mutable per-item state keyed by a fixed id. It groups three separate ArrayStateList objects with
 * boolean flags, which all start false; selectedAction starts at -1.
 */
package com.ss.android.sdk.app;

public class CommentState
{
    public final ArrayStateList diggFlags = new ArrayStateList();
    public final ArrayStateList buryFlags = new ArrayStateList();
    public final ArrayStateList shareFlags = new ArrayStateList();
    public final boolean[] flags = { false, false, false };
    public final long id;
    public boolean isDigged = false;
    public boolean isBuried = false;
    public int selectedAction = -1;
    public long timestamp;

    public CommentState(long id)
    {
        this.id = id;
    }
}
