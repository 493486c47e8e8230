/*
 * Runs a first-run walkthrough as a ViewPager2 whose pages each pair a title string with a body
 * string, and builds one small dot view per page in the dot layout under it. The Next button reads
 * currentPage to decide between moving the pager one page on and, on the final page, writing the
 * is_guide flag, starting MainActivity and finishing. Nothing in this file assigns currentPage
 * after its initial 0. It is public, and the ViewPagerDispatcher registered with this activity in
 * onCreate is the page-change hook the button depends on.
 */
package net.fenvaro.eq.bassbooster.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import music.bassbooster.equalizer.pay.R
import unnamed.ViewPagerDispatcher

/**
 * The first-run guide: four pages (equalizer, bass and virtualizer, booster, edge lighting) with
 * dots; "Next" moves on and, on the last page, "Start" marks the guide as seen (data/is_guide)
 * and opens MainActivity.
 */
class GuideActivity : AppCompatActivity() {
    /**
     * Each lookup is asserted with !!, so an id missing from activity_guide throws a
     * NullPointerException when the Binding is built instead of failing later on first use.
     */
    class Binding(val root: View) {
        val viewPager: ViewPager2 = root.findViewById(R.id.viewPager2)!!
        val btnNext: Button = root.findViewById(R.id.btn_next)!!
        val dotLayout: LinearLayout = root.findViewById(R.id.dot_layout)!!
    }

    lateinit var binding: Binding
    /**
     * Index of the page treated as shown; the Next handler compares it with the last index to
     * choose between advancing and leaving the guide.
     */
    var currentPage = 0
    /**
     * One dot per page, in page order, filled in onCreate.
     */
    val dots = ArrayList<View>()
    /**
     * titles and texts are parallel: entry i of each makes page i, so both must keep the same
     * length, and titles.size sets the adapter's count, the number of dots and the last-page test.
     */
    private val titles = intArrayOf(
        R.string.equalizer_main_equalizer, R.string.equalizer_main_bass_boost,
        R.string.guide_booster, R.string.menu_edge_lighting
    )
    private val texts = intArrayOf(R.string.guide_equalizer_text, R.string.guide_bass_text, R.string.guide_booster_text, R.string.guide_edge_text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_guide, null))
        setContentView(binding.root)
        binding.viewPager.adapter = PageAdapter()
        // Each dot is a 6dp square with 4dp margins on both sides, so four pages take 4 × (6 + 4 +
        // 4) = 56dp of row width.
        for (i in titles.indices) {
            val dot = View(this)
            dot.background = GradientDrawable()
            binding.dotLayout.addView(dot, LinearLayout.LayoutParams(dp(6).toInt(), dp(6).toInt()).apply {
                marginStart = dp(4).toInt()
                marginEnd = dp(4).toInt()
            })
            dots.add(dot)
        }
        binding.viewPager.registerOnPageChangeCallback(ViewPagerDispatcher(2, this))
        binding.btnNext.setOnClickListener {
            // With four titles, pages 0 to 2 advance; on page 3 (titles.size - 1) the button ends
            // the guide instead. Setting currentItem this way scrolls the pager smoothly.
            if (currentPage < titles.size - 1) {
                binding.viewPager.currentItem = currentPage + 1
            } else {
                // apply() updates the stored value in memory at once and writes to disk in the
                // background, so starting MainActivity does not wait on storage.
                getSharedPreferences("data", MODE_PRIVATE).edit().putBoolean("is_guide", false).apply()
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes the guide from the back stack, so Back from MainActivity does
                // not return here.
                finish()
            }
        }
    }

    /**
     * Converts density-independent pixels to raw pixels for this display; for example 6 on a
     * density of 2.0 gives 12f, which the callers truncate with toInt().
     */
    fun dp(value: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)

    /** The page at position is the one shown (the pager has moved to it). */
    fun showPage(position: Int) {
        binding.viewPager.currentItem = position
    }

    /**
     * Every holder inflates guide_page, and both texts are set on each bind, so a recycled holder
     * never keeps another page's strings.
     */
    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = titles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.guide_page, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.title)!!.setText(titles[position])
            holder.itemView.findViewById<TextView>(R.id.tv_guide_text)!!.setText(texts[position])
        }
    }

    companion object {
        @JvmStatic
        fun resize(view: View, width: Float, height: Float) {
            val params = view.layoutParams
            params.width = width.toInt()
            params.height = height.toInt()
            view.layoutParams = params
        }
    }
}
