/*
 * Fills an expandable list of FAQ groups and their questions. The base adapter maps flat positions
 * and calls the create and bind methods below. Group rows show a title and an icon. Question rows
 * show a question and its answer. Group holders rotate an arrow when the base reports that a group
 * has been expanded or collapsed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.torroro.words.R

class FaqAdapter(groups: List<ExpandableGroup<*>>) : ExpandableAdapter<FaqAdapter.GroupViewHolder, FaqAdapter.QuestionViewHolder>(groups) {

    override fun onBindChildViewHolder(holder: QuestionViewHolder, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int) {
        // Assumes every child item is a FaqQuestion; any other type throws ClassCastException.
        val faqQuestion: FaqQuestion = group.items[childIndex] as FaqQuestion
        holder.bind(faqQuestion)
    }

    override fun onBindGroupViewHolder(holder: GroupViewHolder, flatPosition: Int, group: ExpandableGroup<*>) {
        holder.bind(group)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_faq_questions, parent, false))
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_faq_group, parent, false))
    }

    class QuestionViewHolder(itemView: View) : ContainerViewHolder(
        itemView
    ) {
        fun bind(item: FaqQuestion) {
            // containerView!! throws if the base holder leaves it null.
            containerView!!.findViewById<TextView>(ViewIds.title).text = item.question
            containerView!!.findViewById<TextView>(ViewIds.subtitle).text = item.answer
        }
    }

    class GroupViewHolder(itemView: View) : GroupHolder(itemView) {

        override fun onExpanded() {
            expandArrow()
        }

        override fun onCollapsed() {
            collapseArrow()
        }

        private fun expandArrow() {
            // Rotates from 180 to 360 degrees about the view's centre over 300 ms; fillAfter keeps
            // the final angle once the animation ends.
            val rotate: Animation = RotateAnimation(180f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotate.duration = 300
            rotate.fillAfter = true

            containerView!!.findViewById<ImageView>(ViewIds.arrow).animation = rotate
        }

        private fun collapseArrow() {
            // Mirrors expandArrow by going from 360 back to 180, so the arrow ends at the angle
            // where expansion began.
            val rotate: Animation = RotateAnimation(360f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotate.duration = 300
            rotate.fillAfter = true

            containerView!!.findViewById<ImageView>(ViewIds.arrow).animation = rotate
        }

        fun bind(genre: ExpandableGroup<*>) {
            // Groups that are not FaqGroup are left unbound, so a recycled holder keeps its
            // earlier title and icon.
            if (genre is FaqGroup) {
                containerView!!.findViewById<TextView>(ViewIds.title).text = genre.title
                // The icon is set as the view's background, not its image source.
                containerView!!.findViewById<ImageView>(ViewIds.faqGroupIcon).setBackgroundResource(genre.iconResId)
            }
        }
    }
}
