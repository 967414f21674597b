/*
 * Shows the results of a poll on the same card layout used for voting: the question, the
 * description and a two-column grid of options, each with an image and answer text. An option
 * whose winner flag is 1 shows a winner icon at full opacity, while the others are dimmed.
 * bindData stores the position, fills the header and creates a new VotingResultAdapter each time.
 * The first card is highlighted with a special background and white text; other cards get back the
 * defaults captured in the constructor. The inner adapter is a non-static inner class that reads
 * the holder's position and itemView.
 */
package com.jaltenix.android.ui.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.VotingDataCardBinding;
import com.jaltenix.android.datatypes.VotingDataType;
import com.jaltenix.android.datatypes.VotingOptions;
import com.jaltenix.android.utils.image.ImageRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class VotingResultViewHolder extends BaseBindingViewHolder<VotingDataCardBinding, VotingDataType> implements View.OnClickListener {

    /**
     * Last bound position, read by the inner adapter to color answer text on the first card.
     */
    private int position;

    /**
     * Read in the constructor before any bind changes the views, so the highlight given to
     * position 0 can be undone when the holder is reused elsewhere.
     */
    private final Drawable defaultBackground;
    private final ColorStateList defaultTitleColors;
    private final ColorStateList defaultDescriptionColors;

    public VotingResultViewHolder(VotingDataCardBinding binding) {
        super(binding);
        defaultBackground = binding.root.getBackground();
        defaultTitleColors = binding.tvFoodCourts.getTextColors();
        defaultDescriptionColors = binding.tvFoodCourtDescription.getTextColors();
    }

    public static VotingDataCardBinding inflate3(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.voting_data_card, parent, false);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void bindData(VotingDataType votingData, int position) {
        // The position is stored even when votingData is null, and then no view changes.
        this.position = position;
        if (votingData != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A null question leaves the earlier title text in place; the description is
                // always overwritten.
                if (votingData.getQuestion() != null) {
                    binding.tvFoodCourts.setText(votingData.getQuestion());
                }
            } else {
                if (votingData.getQuestion() != null) {
                    binding.tvFoodCourts.setText(votingData.getQuestion());
                }
            }
            binding.tvFoodCourtDescription.setText(votingData.getQuestion_description());
            // Layout manager and adapter are rebuilt on each bind, so the grid always reflects the
            // current options list.
            binding.rvVotingOptions.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            VotingResultAdapter adapter = new VotingResultAdapter(itemView.getContext(), votingData.getVotingOptions());
            binding.rvVotingOptions.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            if(position == 0){
                binding.root.setBackground(ContextCompat.getDrawable(itemView.getContext(),R.drawable.half_circle_background));
                binding.tvFoodCourts.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.white));
                binding.tvFoodCourtDescription.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.white));
            } else {
                // Non-first cards get the captured background and text colors back.
                binding.root.setBackground(defaultBackground);
                binding.tvFoodCourts.setTextColor(defaultTitleColors);
                binding.tvFoodCourtDescription.setTextColor(defaultDescriptionColors);
            }

        }
    }

    /**
     * Result adapter over one card's options. It draws on the enclosing holder's position and item
     * view context, so it only works inside a VotingResultViewHolder.
     */
    public class VotingResultAdapter extends RecyclerView.Adapter<VotingResultAdapter.VotingResultOptionViewHolder> {

        private ArrayList<VotingOptions> options;
        private Context context;

        /**
         * Options may be null, in which case getItemCount returns 0.
         */
        public VotingResultAdapter(Context context, ArrayList<VotingOptions> options) {
            this.options = options;
            this.context = context;
        }

        public class VotingResultOptionViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView thumbView;
            private TextView cityText;
            private LinearLayout container;
            private ImageView winnerIcon;

            /**
             * Views are found by id once. The result layout must hold all four ids, including the
             * winner icon, with matching types, or a cast throws or a field stays null.
             */
            public VotingResultOptionViewHolder(View itemView) {
                super(itemView);
                thumbView = (CircleImageView) itemView.findViewById(R.id.thumsup);
                cityText = (TextView) itemView.findViewById(R.id.tv_city);
                container = (LinearLayout) itemView.findViewById(R.id.ll_select_city_parent);
                winnerIcon = (ImageView) itemView.findViewById(R.id.thumsup1);
            }
        }

        public VotingResultAdapter.VotingResultOptionViewHolder createResultHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row's XML layout attributes are not applied and
            // the RecyclerView supplies default params.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voting_option_twenty_ninteen, null);
            return new VotingResultOptionViewHolder(itemView);
        }

        /**
         * Sets the answer, loads its image from a fixed base address joined with getOptimage, then
         * marks the winner state and, on card 0, the text color.
         */
        public void bindResultHolder(VotingResultAdapter.VotingResultOptionViewHolder holder, int pos) {
            String cityName = options.get(pos).getAnswer();
            holder.cityText.setText(cityName);

            ImageRequest.builder(itemView.getContext())
                    .placeholder(R.drawable.placeholder_cover)
                    .url("https://images.app.example/img" + options.get(pos).getOptimage())
                    .into(holder.thumbView)
                    .show();

            // the winning option keeps full opacity and shows the winner icon
            if (options.get(pos).getWinner() == 1) {
                holder.winnerIcon.setVisibility(View.VISIBLE);
                holder.thumbView.setAlpha(1f);
                holder.cityText.setAlpha(1f);
            } else {
                // Any winner value other than 1, including 0, hides the icon and dims image and
                // name to 60% opacity. Both branches set all three properties, so a reused row
                // never keeps the previous row's state.
                holder.winnerIcon.setVisibility(View.GONE);
                holder.thumbView.setAlpha((float) 0.6);
                holder.cityText.setAlpha((float) 0.6);
            }
            // Only card 0 turns answer text white; on other cards the text color from the layout
            // stays.
            if (position == 0) {
                holder.cityText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            }
        }

        @Override
        public int getItemCount() {
            // Null-safe count, so missing options give an empty grid.
            return options != null ? options.size() : 0;
        }

        @Override
        public void onBindViewHolder(VotingResultAdapter.VotingResultOptionViewHolder holder, int position) {
            bindResultHolder(holder, position);
        }

        @Override
        public VotingResultAdapter.VotingResultOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createResultHolder(parent, viewType);
        }

    }
}
