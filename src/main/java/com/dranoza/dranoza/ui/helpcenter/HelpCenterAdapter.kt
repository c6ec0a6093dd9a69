/*
 * Shows help-center content in a RecyclerView as a flat list of section headers, articles and
 * sub-section rows, each with its own view type and holder. populateItems or populateArticles
 * build the unfiltered list in startList and submit it to the ListAdapter, which diffs it with
 * GenericDiffCallback. filterItems then submits either that list again or a list rebuilt from the
 * stored sections. Article and sub-section rows report taps to the caller's listener.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ItemHelpcenterArticleBinding
import com.dranoza.dranoza.databinding.ItemHelpcenterSectionBinding
import com.dranoza.dranoza.databinding.ItemHelpcenterSubSectionBinding
import com.dranoza.dranoza.help_center.models.Article
import com.dranoza.dranoza.help_center.models.HelpCenterModel
import com.dranoza.dranoza.help_center.models.Section
import com.dranoza.dranoza.help_center.models.SubSection
import com.dranoza.dranoza.helpers.GenericDiffCallback

import java.util.Objects

class HelpCenterAdapter(private val context: Context,private val listener: (HelpCenterModel) -> Unit) :
    ListAdapter<HelpCenterModel, RecyclerView.ViewHolder>(GenericDiffCallback()) {

    /**
     * Raw sections from the last populateItems call; filterItems searches these rather than
     * startList, so a filtered list never contains the Troubleshooting SubSection row.
     */
    private val sections = mutableListOf<Section>()
    /**
     * Unfiltered display list, restored whenever the query is blank.
     */
    private val startList = mutableListOf<HelpCenterModel>()

    /**
     * Matching is case-sensitive because ignoreCase is false. A section whose name matches is
     * shown with all its articles. Otherwise the section appears only if some article title
     * matches, followed by just those articles. For example, "Pay" against section "Account"
     * holding "Payments" and "Login" gives [Account, Payments].
     */
    fun filterItems(sequence: String?) {
        when {
            // Submitting a copy keeps the adapter's current list apart from startList, which the
            // populate methods clear and refill in place.
            sequence.isNullOrBlank() -> submitList(startList.toList())
            else -> {
                val filtered = mutableListOf<HelpCenterModel>()
                sections.forEach {
                    when {
                        it.name?.contains(sequence,false) == true ->{
                            filtered.add(it)
                            filtered.addAll(it.articles.orEmpty())
                        }

                        else -> {
                            var hasArticles = false;
                            it.articles.orEmpty().forEach { article ->
                                if (article.title?.contains(sequence, false) == true) {
                                    hasArticles = true
                                }
                            }
                            val articles = it.articles.orEmpty()
                            // The header is added only together with at least one matching
                            // article, so sections with no hits vanish entirely.
                            if (articles.isNotEmpty() && hasArticles) {
                                filtered.add(it)
                                filtered.addAll(articles.filter { article ->
                                    article.title?.contains(
                                        sequence,
                                        false
                                    ) == true
                                })
                            }
                        }
                    }
                }
                submitList(filtered)
            }
        }
    }

    /**
     * The model's modelType must be SECTION, ARTICLE or SUB_SECTION, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).modelType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            SECTION -> SectionViewHolder(ItemHelpcenterSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ARTICLE -> ArticleViewHolder(ItemHelpcenterArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            SUB_SECTION -> SubSectionViewHolder(ItemHelpcenterSubSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("wrong model type")
        }
    }

    fun populateArticles(articles: List<Article>) {
        startList.clear()
        startList.addAll(articles)
        submitList(articles)
    }
    /**
     * Each section becomes its header row followed by its articles. A section named exactly
     * "Troubleshooting" instead gets one SubSection row that carries its articles. For example,
     * sections A(a1, a2) and Troubleshooting(t1, t2) give [A, a1, a2, Troubleshooting,
     * SubSection].
     */
    fun populateItems(sections: List<Section>) {
        this.sections.clear()
        this.sections.addAll(sections)
        startList.clear()
        sections.forEach{
            startList.add(it)
            if (it.name == "Troubleshooting") {
                // The sub-section reuses the section id and takes its title and description from
                // string resources.
                val subSection = SubSection( it.id, Objects.requireNonNull(context.getString(R.string.trouble_shooting_artticle_title)), Objects.requireNonNull(context.getString(R.string.trouble_shooting_artticle_description)))
                subSection.articles.addAll(it.articles)
                startList.add(subSection)
            } else {
                startList.addAll(it.articles)
            }
        }
       submitList(startList.toList())
    }

    inner class SubSectionViewHolder(private val binding: ItemHelpcenterSubSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: HelpCenterModel) {
            model.apply {
                binding.subSectionContent.labelText = (model as SubSection).title
                binding.subSectionContent.detailText = model.subTitle
                binding.root.setOnClickListener {
                    // Inside apply, this is the bound model, so the listener receives the
                    // SubSection with its articles.
                    listener.invoke(this)
                }
            }
        }
    }
    /**
     * Header row with no click listener, so taps on it do nothing.
     */
    inner class SectionViewHolder(private val binding: ItemHelpcenterSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: HelpCenterModel) {
            model.apply {
                binding.sectionName.text = (model as Section).name
            }
        }
    }

    inner class ArticleViewHolder(private val binding: ItemHelpcenterArticleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: HelpCenterModel) {
            model.apply {
                // No divider on the first row or directly below a section header
                val index = currentList.indexOf(model)
                val atTopOfSection = index > 0 && currentList[index - 1] is Section
                binding.divider.visibility = if (index == 0 || atTopOfSection)  View.GONE else View.VISIBLE
                binding.articleTitle.labelText = (model as Article).title
                binding.root.setOnClickListener {
                    listener.invoke(this)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches the holder that onCreateViewHolder created for the same view type.
        when (holder.itemViewType) {
            SECTION -> {
                (holder as SectionViewHolder).bind(getItem(position))
            }
            ARTICLE -> {
                (holder as ArticleViewHolder).bind(getItem(position))
            }
            SUB_SECTION -> {
                (holder as SubSectionViewHolder).bind(getItem(position))
            }
            else -> throw IllegalArgumentException("wrong holder type")
        }
    }

    companion object {
        // View types as reported by HelpCenterModel.getModelType()
        private const val SECTION = 1
        private const val ARTICLE = 2
        private const val SUB_SECTION = 3
    }
}
