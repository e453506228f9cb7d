package com.minotix.heclass.viewmodel;

import androidx.lifecycle.ViewModel;

import com.minotix.heclass.apibean.Collection;

import java.util.ArrayList;
import java.util.List;

/**
 * The collection shared by CollectionActivity and its two tabs. Every registered Call is told
 * when it has loaded; one registered after that is told at once.
 */
public class CollectionViewModel extends ViewModel {

    public interface Call {
        void onLoadingSuccess();
    }

    private final List<Call> mCalls = new ArrayList<>();
    private Collection mCollection;

    public void setCollection(Collection collection) {
        mCollection = collection;
    }

    public Collection getCollection() {
        return mCollection;
    }

    public void setCall(Call call) {
        if (call == null || mCalls.contains(call)) {
            return;
        }
        mCalls.add(call);
        if (mCollection != null) {
            call.onLoadingSuccess();
        }
    }

    public void onLoadingSuccess() {
        for (Call call : new ArrayList<>(mCalls)) {
            call.onLoadingSuccess();
        }
    }

    @Override
    protected void onCleared() {
        mCalls.clear();
        super.onCleared();
    }
}
