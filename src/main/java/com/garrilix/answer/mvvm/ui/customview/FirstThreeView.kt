/*
 * Builds its own children in code inside a ConstraintLayout: a round, stroked avatar loaded with
 * Glide, a rank image pinned to the top, and a single-line name and pass label stacked below. The
 * constructor reads the XML attributes into fields, then calls buildViews once to create the
 * children from them. The setters later update the stored value and the matching child, so they
 * rely on buildViews having already run.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.garrilix.answer.R
import unnamed.DrawableUtils
import unnamed.SizeUtils.dp

class FirstThreeView : ConstraintLayout {

    private var name: String? = "名字"

    private var pass: String? = "第几关"

    private var headImg: String? = ""

    /**
     * Side of the square avatar in pixels, also used for its corner radius; getDimension returns
     * pixels, and the 44f fallback is taken as raw pixels, not dp.
     */
    @Dimension
    private var imgSize = 44f

    private var rankImg: Drawable? = DrawableUtils.getDrawable(context, R.mipmap.setup_close)

    private var strokeColor: ColorStateList? = null

    private var headImgView: ShapeableImageView? = null

    private var nameView: TextView? = null

    private var passView: TextView? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FirstThreeView)
        // The initializer values on the fields do not survive this step: getString and getDrawable
        // return null for an attribute left out of the XML, and that null replaces them.
        name = typedArray.getString(R.styleable.FirstThreeView_name)
        pass = typedArray.getString(R.styleable.FirstThreeView_passNum)
        headImg = typedArray.getString(R.styleable.FirstThreeView_headImg)
        strokeColor = typedArray.getColorStateList(R.styleable.FirstThreeView_strokeColor)
        rankImg = typedArray.getDrawable(R.styleable.FirstThreeView_rankImg)
        imgSize = typedArray.getDimension(R.styleable.FirstThreeView_size, 44f)
        typedArray.recycle()
        // Children are created only here, so the setters and the headImgView!! below depend on
        // this call having run.
        buildViews()
    }

    private fun buildViews() {
        headImgView = ShapeableImageView(context).apply {
            // The id lets nameView place itself below the avatar through topToBottom.
            id = R.id.iv_head_img
            this.strokeColor = this@FirstThreeView.strokeColor
            this.setPadding(dp(1), dp(1), dp(1), dp(1))
            this.strokeWidth = dp(2).toFloat()
            // A radius of half the side makes the shape a circle, e.g. 44px gives a 22px radius.
            this.shapeAppearanceModel =
                ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, imgSize / 2).build()
        }
        addView(headImgView, LayoutParams(imgSize.toInt(), imgSize.toInt()).apply {
            // Constraining both left and right to the parent centers the child horizontally.
            leftToLeft = PARENT_ID
            rightToRight = PARENT_ID
            topToTop = PARENT_ID
            topMargin = dp(15)
        })
        Glide.with(context).load(headImg).into(headImgView!!)

        // The rank image has no top margin while the avatar starts 15dp down, so it overlaps the
        // avatar wherever it is taller than 15dp, and being added later it draws above it.
        addView(ImageView(context).apply {
            this.setImageDrawable(rankImg)
        }, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            leftToLeft = PARENT_ID
            rightToRight = PARENT_ID
            topToTop = PARENT_ID
        })

        nameView = TextView(context).apply {
            // With single-line and end ellipsis, names wider than 90dp are cut off with an
            // ellipsis.
            maxWidth = dp(90)
            id = R.id.tv_rank_name
            text = name
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(context.getColor(R.color.color_BEA87A))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(nameView, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            leftToLeft = PARENT_ID
            rightToRight = PARENT_ID
            topToBottom = R.id.iv_head_img
            topMargin = dp(9)
        })

        passView = TextView(context).apply {
            maxWidth = dp(80)
            // The initial text is set as plain text; setPass later parses its value as HTML.
            text = pass
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(context.getColor(R.color.color_896433))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(passView, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            leftToLeft = PARENT_ID
            rightToRight = PARENT_ID
            // Chained below the name by its id; passView gets no id, so nothing else anchors to
            // it.
            topToBottom = R.id.tv_rank_name
            topMargin = dp(3)
        })
    }

    fun setHeadImg(url: String) {
        this.headImg = url
        // Glide starts a new load right away into the existing avatar view.
        Glide.with(context).load(headImg).into(headImgView!!)
    }

    fun setName(mName: String) {
        this.name = mName
        nameView?.text = mName
    }

    fun setPass(mPass: String) {
        this.pass = mPass
        // Unlike setName, this text is parsed as HTML, so tags in the value are rendered as
        // styling rather than shown literally.
        passView?.text = Html.fromHtml("$pass")
    }
}
