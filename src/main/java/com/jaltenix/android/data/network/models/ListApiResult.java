/*
 * Base for paged results: it holds the decoded items plus the paging counters limit, nextPage and
 * total, each of which stays 0 until set. setupBase fills all three counters from a data object in
 * one call and does nothing when given null.
 */
package com.jaltenix.android.data.network.models;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListApiResult<T> extends BaseResult {

    int limit;
    ArrayList<T> list;
    int nextPage;
    int total;

    public ListApiResult() {
        // default
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Never returns null: a missing list yields a fresh empty ArrayList, so items added to it are
     * not kept by this result.
     */
    public ArrayList<T> getList() {
        return list != null ? list : new ArrayList<T>();
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setupBase(JSONObject data) {
        if (data != null) {

            nextPage = JsonUtils.getInt(data, "nextPage");
            limit = JsonUtils.getInt(data, "limit");
            total = JsonUtils.getInt(data, "total");
        }
    }
}
