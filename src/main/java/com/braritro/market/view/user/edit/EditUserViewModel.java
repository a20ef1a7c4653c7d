package com.braritro.market.view.user.edit;

import android.databinding.BaseObservable;
import android.text.TextUtils;

/**
 * The rows of the edit-profile form (EditUserViewBinding). Each row shows when it has something
 * to say: the name row its name, the edit row its type, the action row its action text; the hint
 * and the layout row are switched by the screen.
 */
public class EditUserViewModel extends BaseObservable {
    private String nameItemType;
    private String editItemType;
    private String actionText;
    private boolean hintTextVisible;
    private boolean layoutItemHidden;

    public String getNameItemType() {
        return nameItemType;
    }

    public void setNameItemType(String nameItemType) {
        this.nameItemType = nameItemType;
        notifyChange();
    }

    public String getEditItemType() {
        return editItemType;
    }

    public void setEditItemType(String editItemType) {
        this.editItemType = editItemType;
        notifyChange();
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
        notifyChange();
    }

    public boolean isNameItemVisible() {
        return !TextUtils.isEmpty(nameItemType);
    }

    public boolean isInfoItemVisible() {
        return !TextUtils.isEmpty(editItemType);
    }

    public boolean isActionItemVisible() {
        return !TextUtils.isEmpty(actionText);
    }

    public boolean isHintTextVisible() {
        return hintTextVisible;
    }

    public void setHintTextVisible(boolean hintTextVisible) {
        this.hintTextVisible = hintTextVisible;
        notifyChange();
    }

    public boolean isLayoutItemHidden() {
        return layoutItemHidden;
    }

    public void setLayoutItemHidden(boolean layoutItemHidden) {
        this.layoutItemHidden = layoutItemHidden;
        notifyChange();
    }
}
