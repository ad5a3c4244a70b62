package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torroro.words.R
import com.torroro.words.domain.model.word.Lesson

// The lists of the Catalog tab, of category details and of the My lessons tab: the adapters the
// screens build, the delegates and holders they name, and the small helpers they call.

/** The catalog's list: its delegates are registered in one block (`registerDelegates { add(...) }`). */
class CatalogAdapter : DashboardController() {
    fun registerDelegates(block: CatalogAdapter.() -> Unit) = block()
}

/** A delegates adapter set up with `delegates { addDelegate(...) }` (the My words shelf). */
class DelegatesAdapter : DashboardController()

/** A delegates adapter over items of type T; subclasses add their delegates in the constructor. */
open class DelegateAdapter<T> : DashboardController()

/** The "my words" shelf row: the pseudo-lessons of the user's own words. */
typealias WordsGroupItem = MyWordsGroupItem

/** The My lessons list's divider: between two lessons, never around the shelf. */
typealias MyWordsItemDecoration = LessonItemDecoration

/** Binds the catalog's filter card (the same chips as category details) to the listener. */
class ViewBinder(containerView: View, listener: FilterListener) {
    val binder = RefreshBinder(containerView, listener)
}

/** Makes toolbar this screen's action bar (ToolbarConfigurator.configure). */
fun AppCompatActivity.setupToolbar(
    toolbar: Toolbar?,
    navigationIcon: NavigationIcon = NavigationIcon.BACK,
    showTitle: Boolean = true
) = ToolbarConfigurator.configure(this, toolbar, navigationIcon, showTitle)

/** Paints the window background (the tabs set theirs on resume). */
fun Activity.setColorBackground(colorRes: Int) = ActivityHelper.setBackgroundColor(this, colorRes)

/** Shows the view or takes it out of the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Loading/content/error/empty switch of a screen: contentView is the screen's content root (where
 * the default views are looked up), listView the view shown with content.
 */
fun LceLayout(contentView: View, listView: View, loadingView: View?, errorView: View?, emptyView: View?): LceLayout =
    LceLayout(contentView, listView, loadingView, errorView, emptyView, LceAnimator())

/** Opens a web link in a Custom Tab where a browser offers one, else in the app's WebViewActivity. */
object LinkOpener {
    @JvmStatic
    fun open(context: Context, link: String?) = CustomTabsHelper.openUrl(context, link)
}

/**
 * The catalog's category rows (LessonShelfAdapter): onItemClick opens the whole category,
 * onLessonClickListener a lesson, onLessonClicked is the add button of a lesson.
 */
fun LessonShelfAdapter(
    context: Context,
    onItemClick: (CatalogTagView, Int) -> Unit,
    onLessonClickListener: ItemClickListener<Lesson>,
    onLessonClicked: (Lesson) -> Unit,
    @Suppress("UNUSED_PARAMETER") viewPool: RecyclerView.RecycledViewPool? = null
): LessonShelfAdapter = LessonShelfAdapter(context, onItemClick, onLessonClickListener, onLessonClicked)

/** The catalog's partner block (PartnerItemAdapterDelegate over the partner's card). */
fun PartnerItemAdapterDelegate(
    context: Context,
    onCloseClicked: () -> Unit,
    listener: ItemClickListener<PartnerItem>
): PartnerItemAdapterDelegate = PartnerItemAdapterDelegate(
    context,
    BooleanProvider<Unit> { onCloseClicked() },
    object : ItemClickListener<SkyengItem> {
        override fun onItemClick(item: SkyengItem) = listener.onItemClick(PartnerItem(item.link ?: ""))
    })

/**
 * A lesson row of category details: a tap on the row calls viewClickListener(view, lesson,
 * position), the add button selectionListener(lesson).
 */
fun LessonItem(
    activity: Activity,
    viewClickListener: (View, Lesson, Int) -> Unit,
    selectionListener: (Lesson) -> Unit
): AdapterDelegate = LessonRowDelegate(activity, R.layout.item_lesson, viewClickListener, selectionListener)

/** Lesson rows (LessonViewHolder) inflated from layoutRes. */
class LessonRowDelegate(
    context: Context,
    private val layoutRes: Int,
    private val viewClickListener: (View, Lesson, Int) -> Unit,
    private val selectionListener: (Lesson) -> Unit
) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    override fun getItemId(item: Any): Long = (item as Lesson).id.toLong()

    override fun isForViewType(item: Any, position: Int): Boolean = item is Lesson

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutRes, parent, false)
        return LessonViewHolder(view, object : ItemClickListener<Lesson> {
            override fun onItemClick(item: Lesson) = viewClickListener(view, item, positionOf(view))
        }, selectionListener)
    }

    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as LessonViewHolder).bind(item as Lesson)
    }
}

/** The adapter position of an item view, or NO_POSITION when it is not in a list. */
fun positionOf(itemView: View): Int =
    (itemView.parent as? RecyclerView)?.getChildAdapterPosition(itemView) ?: RecyclerView.NO_POSITION

/** The header of category details: the category's title and its lesson count. */
class CategoryHeaderItem(context: Context) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    class Holder(view: View) : BaseViewHolder<CategoryHeader>(view) {
        override fun bind(value: CategoryHeader) {
            itemView.findViewById<TextView>(R.id.title).text = value.title
            itemView.findViewById<TextView>(R.id.subTitle).text =
                context.resources.getQuantityString(R.plurals.category_lessons, value.count, value.count)
        }
    }

    override fun isForViewType(item: Any, position: Int): Boolean = item is CategoryHeader

    override fun getItemId(item: Any): Long = item.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(inflater.inflate(R.layout.item_category_header, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as Holder).bind(item as CategoryHeader)
    }
}

/** The row CategoryHeaderItem draws. */
data class CategoryHeader(val title: String?, val count: Int)

/**
 * One catalog category row (LessonShelfAdapter): its title, its "all" button and a horizontal list
 * of its lessons (the host's adapter), ended by a "more" card when the category holds more.
 */
class LessonShelfViewHolder<T>(view: View, val host: WordListHost<T>) : BaseViewHolder<LessonCategoryItem>(view) {

    private val list: RecyclerView = view.findViewById(R.id.shelfRecyclerView)

    init {
        list.adapter = host.adapter
        list.layoutManager = host.layoutManager
        list.addItemDecoration(host.itemDecoration)
        list.isNestedScrollingEnabled = false
    }

    fun setRecycledViewPool(viewPool: RecyclerView.RecycledViewPool) {
        list.setRecycledViewPool(viewPool)
    }

    override fun bind(value: LessonCategoryItem) {
        itemView.findViewById<TextView>(R.id.categoryName).text = value.category.title?.toCharSequence(context)
        itemView.findViewById<View>(R.id.allButton).setOnClickListener {
            host.onItemClick.invoke(value.category, value.count)
        }
        val items = ArrayList<Any>(value.lessons)
        if (value.count > value.lessons.size) {
            items.add(ShelfCategoryMoreItem(value.category, value.count))
        }
        host.adapter.setItems(items)
    }
}

/** The "more" card at the end of a category row: opens the whole category. */
data class ShelfCategoryMoreItem(val category: CatalogTagView, val count: Int)

class ShelfCategoryMoreViewHolder(
    view: View,
    private val clickListener: (CatalogTagView, Int) -> Unit
) : BaseViewHolder<ShelfCategoryMoreItem>(view) {
    override fun bindItem(value: ShelfCategoryMoreItem) {
        itemView.findViewById<TextView>(R.id.moreText).text =
            context.resources.getQuantityString(R.plurals.category_lessons, value.count, value.count)
        itemView.setOnClickListener { clickListener(value.category, value.count) }
    }
}

/** A card of the "my words" shelf: one group (favourites, in progress, learned ...) and its count. */
class ShelfGroupDelegate(context: Context, private val clickListener: ItemClickListener<WordsGroupElement>) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    class Holder(view: View, private val clickListener: ItemClickListener<WordsGroupElement>) : BaseViewHolder<WordsGroupElement>(view) {
        override fun bind(value: WordsGroupElement) {
            itemView.findViewById<TextView>(R.id.title).text = value.title.toCharSequence(context)
            val count = itemView.findViewById<TextView>(R.id.subTitle)
            count.text = value.count?.toString() ?: ""
            count.setVisible(value.count != null)
            itemView.setOnClickListener { clickListener.onItemClick(value) }
        }
    }

    override fun isForViewType(item: Any, position: Int): Boolean = item is WordsGroupElement

    override fun getItemId(item: Any): Long = item.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(inflater.inflate(R.layout.item_my_shelf_group, parent, false), clickListener)

    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as Holder).bind(item as WordsGroupElement)
    }
}

/** A group title of the My lessons list. */
class MyWordsCategoryTitleHolder(view: View) : BaseViewHolder<CatalogTagView>(view) {
    override fun bind(value: CatalogTagView) {
        itemView.findViewById<TextView>(R.id.title).text = value.title?.toCharSequence(context)
    }
}

/** The "create a lesson" / "add lessons from the catalog" rows of My lessons. */
class AddMyLessonAdapter(context: Context, private val binder: ViewHolderBinder<AddMyLessonItem>) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    class Holder(view: View, private val binder: ViewHolderBinder<AddMyLessonItem>) : BaseViewHolder<AddMyLessonItem>(view) {
        override fun bind(value: AddMyLessonItem) {
            itemView.findViewById<TextView>(R.id.title).text = value.text.toCharSequence(context)
            itemView.setOnClickListener { binder.bind(adapterPosition, value, itemView) }
        }
    }

    override fun isForViewType(item: Any, position: Int): Boolean = item is AddMyLessonItem

    override fun getItemId(item: Any): Long = item.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(inflater.inflate(R.layout.item_add_my_lesson, parent, false), binder)

    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as Holder).bind(item as AddMyLessonItem)
    }
}

/**
 * Draws the divider drawable under each child for which shouldDrawDivider says so.
 */
abstract class DrawableItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    abstract fun shouldDrawDivider(parent: RecyclerView, state: RecyclerView.State, child: View): Boolean

    /** False for the last item of the list: no divider under it. */
    fun isDividerRequired(state: RecyclerView.State, position: Int): Boolean = position < state.itemCount - 1

    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (shouldDrawDivider(parent, state, view)) {
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(0))
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!shouldDrawDivider(parent, state, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            val bottom = top + divider.intrinsicHeight.coerceAtLeast(1)
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}

/** A horizontal lesson list's default layout manager. */
fun horizontalLayoutManager(context: Context): RecyclerView.LayoutManager =
    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

/**
 * Loads a lesson logo (a file name that LessonLogoManager saved, a local file path or an
 * asset/remote address) into the view.
 */
fun ImageView.loadImage(path: String?, @Suppress("UNUSED_PARAMETER") cornerRadius: Int) {
    if (path.isNullOrEmpty()) {
        setImageDrawable(null)
        return
    }
    val file = java.io.File(LessonLogoManager.companion.getLogoDir(context), path)
    Glide.with(context).load(if (file.exists()) file else path).into(this)
}

/** Whether the lesson is premium and locked for this user (the lists' lock). */
fun Lesson.isBlocked(): Boolean = isBlocked
