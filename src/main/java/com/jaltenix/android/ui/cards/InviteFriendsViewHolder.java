/*
 * A card with a single invite-friends action: bind ignores its argument and sends the button's
 * taps to the holder's own onClick, while the static inflate builds the binding for the
 * constructor.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.InviteFriendsViewBinding;

public class InviteFriendsViewHolder extends StoryViewHolder<InviteFriendsViewBinding, Object> {

    public InviteFriendsViewHolder(InviteFriendsViewBinding itemView) {
        super(itemView);
    }

    public static InviteFriendsViewBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.invite_friends_view, parent, false);
    }

    @Override
    public void bind(Object object) {
        // Since the argument is never read, any object, null included, gives the same result.
        binding.inviteFriends.setOnClickListener(this);

    }



}
