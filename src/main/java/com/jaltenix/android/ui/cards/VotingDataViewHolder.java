/*
 * Shows a poll card with the question, its description and a two-column grid of answer options,
 * each with an image and its text. bindData stores the position, fills the header and builds a
 * fresh VotingOptionsAdapter on every call. The first card, position 0, gets a highlighted
 * background with white text. The inner adapter is a non-static inner class, so it reads the
 * holder's position and itemView when it binds. Tapping an option shows its answer in a short
 * toast.
 */
package com.jaltenix.android.ui.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.VotingDataCardBinding;
import com.jaltenix.android.datatypes.VotingDataType;
import com.jaltenix.android.datatypes.VotingOptions;
import com.jaltenix.android.utils.image.ImageRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class VotingDataViewHolder extends BaseBindingViewHolder<VotingDataCardBinding, VotingDataType> implements View.OnClickListener {

    /**
     * Last bound position, which the inner adapter reads to decide whether option text turns
     * white.
     */
    private int position;

    /**
     * Read from the freshly inflated layout in the constructor, before any bind changes them, so a
     * holder that last showed position 0 can be put back to normal.
     */
    private final Drawable defaultBackground;
    private final ColorStateList defaultTitleColors;
    private final ColorStateList defaultDescriptionColors;

    public VotingDataViewHolder(VotingDataCardBinding binding) {
        super(binding);
        defaultBackground = binding.root.getBackground();
        defaultTitleColors = binding.tvFoodCourts.getTextColors();
        defaultDescriptionColors = binding.tvFoodCourtDescription.getTextColors();
    }

    public static VotingDataCardBinding inflate2(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.voting_data_card, parent, false);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void bindData(VotingDataType votingData, int position) {
        // The position is stored even when votingData is null; in that case every view keeps its
        // previous content.
        this.position = position;
        if (votingData != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The question is set only when non-null, so a null question keeps the earlier
                // text; the description is set without that check.
                if (votingData.getQuestion() != null) {
                    binding.tvFoodCourts.setText(votingData.getQuestion());
                }
            } else {
                if (votingData.getQuestion() != null) {
                    binding.tvFoodCourts.setText(votingData.getQuestion());
                }
            }
            binding.tvFoodCourtDescription.setText(votingData.getQuestion_description());
            // A new two-column layout manager and a new adapter are made on every bind, and
            // notifyDataSetChanged redraws the grid from the options list.
            binding.rvVotingOptions.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            VotingOptionsAdapter adapter = new VotingOptionsAdapter(itemView.getContext(), votingData.getVotingOptions());
            binding.rvVotingOptions.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // the first card gets the highlighted style
            if (position == 0) {
                binding.root.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.half_circle_background));
                binding.tvFoodCourts.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                binding.tvFoodCourtDescription.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            } else {
                // Other positions restore the captured defaults, which undoes the highlight if
                // this holder last showed position 0.
                binding.root.setBackground(defaultBackground);
                binding.tvFoodCourts.setTextColor(defaultTitleColors);
                binding.tvFoodCourtDescription.setTextColor(defaultDescriptionColors);
            }

        }
    }

    /**
     * Adapter over one card's options. As a non-static inner class it uses the enclosing holder's
     * position field and item view context.
     */
    public class VotingOptionsAdapter extends RecyclerView.Adapter<VotingOptionsAdapter.VotingOptionViewHolder> {

        private ArrayList<VotingOptions> options;
        private Context context;

        /**
         * A null options list is allowed, and getItemCount then returns 0.
         */
        public VotingOptionsAdapter(Context context, ArrayList<VotingOptions> options) {
            this.options = options;
            this.context = context;
        }

        public class VotingOptionViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView thumbView;
            private TextView cityText;
            private LinearLayout container;

            /**
             * Views are looked up by id once. The layout must provide these ids with matching view
             * types, or a cast throws or a field stays null.
             */
            public VotingOptionViewHolder(View itemView) {
                super(itemView);
                thumbView = (CircleImageView) itemView.findViewById(R.id.thumsup);
                cityText = (TextView) itemView.findViewById(R.id.tv_city);
                container = (LinearLayout) itemView.findViewById(R.id.ll_select_city_parent);
            }
        }

        /**
         * Inflates with a null parent, so the root's layout attributes from XML are dropped and
         * the RecyclerView gives the row default params.
         */
        public VotingOptionsAdapter.VotingOptionViewHolder createOptionHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voting_option_items, null);
            return new VotingOptionViewHolder(itemView);
        }

        /**
         * Sets the answer text, loads the option image from a fixed base address joined with
         * getOptimage, and wires a tap to show the answer. On card 0 the answer text turns white;
         * on other cards no color is set here.
         */
        public void bindOptionHolder(VotingOptionsAdapter.VotingOptionViewHolder holder, int pos) {
            String cityName = options.get(pos).getAnswer();
            holder.cityText.setText(cityName);

            ImageRequest.builder(itemView.getContext())
                    .placeholder(R.drawable.placeholder_cover)
                    .url("https://images.app.example/img" + options.get(pos).getOptimage())
                    .into(holder.thumbView)
                    .show();

            holder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // pos is the index from this bind, captured by the anonymous listener.
                    Toast.makeText(context,options.get(pos).getAnswer(),Toast.LENGTH_SHORT).show();
                }


            });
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
        public void onBindViewHolder(VotingOptionsAdapter.VotingOptionViewHolder holder, int position) {
            bindOptionHolder(holder, position);
        }

        @Override
        public VotingOptionsAdapter.VotingOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createOptionHolder(parent, viewType);
        }

    }
}
