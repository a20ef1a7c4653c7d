package com.braritro.market.view.notification;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Message;
import com.braritro.market.network.Result;
import com.braritro.market.view.base.asynclist.AsyncListContract;

import java.util.List;

import rx.Observable;

/**
 * Loads the signed-in user's conversations: a refresh asks for those newer than the first row
 * (the list keeps its rows and puts them on top), a following page for those after the last.
 */
public class MessageListPresenter implements AsyncListContract.Presenter<Result<List<Message>>> {
    private final MessageListContract.View view;

    public MessageListPresenter(MessageListContract.View view) {
        this.view = view;
    }

    @Override
    public Observable<Result<List<Message>>> onCreateRequest(boolean isRefresh, int page) {
        return DataManager.getInstance().getMessageList(page,
                isRefresh ? view.getFirstItemKey() : null,
                isRefresh ? null : view.getLastItemKey());
    }
}
