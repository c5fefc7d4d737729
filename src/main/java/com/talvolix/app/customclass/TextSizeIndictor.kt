/*
 * Draws a row of four text-size labels with a horizontal track under them, a tick under each
 * label's centre and a two-layer knob, then lets the user tap or drag the knob and snaps it to a
 * tick on release. init measures each label once. layout turns those bounds into the tick x
 * positions and the track y, held in shared fields that onDraw and onTouchEvent both read. isSlide
 * decides whether the knob sits at the finger's x or at the tick for curIndex. Each release
 * reports the old and new index to the listener.
 */
package com.talvolix.app.customclass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talvolix.app.R
import com.talvolix.app.util.PixelUtil

class TextSizeIndictor : View{

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * getCurrentIndexName strips the spaces inside these labels, so the spaces change only how
     * wide each label measures and draws.
     */
    private val tabName = arrayOf("小      ", "标   准" ,"大      ", "特   大")

    private val textColor by lazy {
        ContextCompat.getColor(context, R.color.colorPrimaryText)
    }
    private val lineColor by lazy {
        ContextCompat.getColor(context, R.color.alertdialog_line)
    }
    private val selectedColor by lazy {
        ContextCompat.getColor(context, R.color.colorAccent)
    }
    private val whiteColor by lazy {
        ContextCompat.getColor(context, R.color.white)
    }
    private val lineStroke by lazy {
        3f
    }

    private val curTextSize by lazy {
        PixelUtil.sp2px(16f).toFloat()
    }
    private var lineMarginTop = PixelUtil.dp2px(16f)

    /**
     * Half the tick length, which also serves as the outer knob radius in onDraw.
     */
    private val halfLineYLen = PixelUtil.sp2px(16f).toFloat()/2

    /**
     *
     * 计算出来的各项数值
     *
     * bounds：文字所占的空间的 [Rect]
     *
     * seg：文字的间隔
     *
     * p0x  p1x  p2x  p3x  circleX  P0/P1/P2/P3 的x坐标
     *
     * lineY pYstart pYend 的y坐标
     */
    private val bounds by lazy {
        ArrayList<Rect>()
    }
    private var seg = 0f
    private var p0x = 0f
    private var p1x = 0f
    private var p2x = 0f
    private var p3x = 0f
    private var circleX = 0f
    private var lineY = 0f
    private var pYstart = 0f
    private var pYend = 0f
    /**
     * 文字所占的空间宽度之和
     */
    private var textLen = 0f

    /**
     * 当前字体所在的index
     */
    var curIndex = 1

    private val textPaint by lazy { Paint() }
    private val linePaint by lazy { Paint() }
    private val circlePaint by lazy { Paint() }
    private val innerCirclePaint by lazy { Paint() }

    /**
     * measureText must run after textPaint.textSize is set, or the bounds would come from the
     * paint's default size. It must also run before layout, which reads bounds[0] to bounds[3].
     */
    init {
        linePaint.color = lineColor
        linePaint.style = Paint.Style.FILL
        linePaint.strokeWidth = lineStroke
        linePaint.isAntiAlias = true

        circlePaint.color = selectedColor
        circlePaint.style = Paint.Style.FILL
        circlePaint.strokeWidth = (PixelUtil.dp2px(16f)/2).toFloat()
        circlePaint.isAntiAlias = true

        innerCirclePaint.color = whiteColor
        innerCirclePaint.style = Paint.Style.FILL
        innerCirclePaint.strokeWidth = 5f
        innerCirclePaint.isAntiAlias = true

        textPaint.textSize = curTextSize
        textPaint.color = textColor
        textPaint.isAntiAlias = true

        measureText()
    }

    /**
     * Only a wrap_content side is replaced with 80dp. When neither side is wrap_content, the size
     * measured by super is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // 默认宽高
        val defaultWidth = PixelUtil.dp2px(80f)
        val defaultHeight = PixelUtil.dp2px(80f)

        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 宽高都是 wrap_content
            setMeasuredDimension(defaultWidth, defaultHeight)
        } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 宽是 wrap_content
            setMeasuredDimension(defaultWidth, heightSize)
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT){
            // 高是 wrap_content
            setMeasuredDimension(widthSize, defaultHeight)
        }
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        // 计算文字间隔
        seg = (this.width - paddingLeft - paddingRight - textLen)/(tabName.size - 1)

        // Each tick sits at the centre of its label, so each step adds half the previous label,
        // one gap and half the next label. With 40px labels and seg 80, p0x = 20 and p1x = 20 + 20
        // + 80 + 20 = 140.
        p0x = paddingLeft.toFloat() + bounds[0].width()/2f
        p1x = p0x + bounds[0].width()/2f + seg + bounds[1].width()/2f
        p2x = p1x + bounds[1].width()/2f + seg + bounds[2].width()/2f
        p3x = p2x + bounds[2].width()/2f + seg + bounds[3].width()/2f
        // The track lies lineMarginTop below the text baseline, which onDraw places at
        // bounds[0].height().
        lineY = lineMarginTop.toFloat() + bounds[0].height()
        pYstart = lineY - halfLineYLen
        pYend = lineY + halfLineYLen

    }

    override fun onDraw(canvas: Canvas?) {
        if (null == canvas) {
            return
        }

        var left = paddingLeft.toFloat()
        var align = Paint.Align.LEFT

        // The first label is left-aligned at paddingLeft and the last is right-aligned at the
        // inner right edge. The middle labels start at the running left, which advances by one gap
        // plus the label's width, matching the tick spacing from layout.
        for (idx in tabName.indices) {
            align = Paint.Align.LEFT
            if (idx == 0) {
                left = paddingLeft.toFloat()
                align = Paint.Align.LEFT
            } else if (idx == tabName.size - 1) {
                left = (width - paddingRight).toFloat()
                align = Paint.Align.RIGHT
            }

            textPaint.textAlign = align
            textPaint.color = if (curIndex == idx) selectedColor else textColor
            // All labels share one baseline, taken from the first label's height.
            canvas.drawText(tabName[idx], left, bounds[0].height().toFloat(), textPaint)
            left += seg + bounds[idx].width()
        }

        // 绘制竖线和横线

        canvas.drawLines(floatArrayOf(p0x, pYstart, p0x, pYend,
        p1x, pYstart, p1x, pYend,
        p2x, pYstart, p2x, pYend,
        p3x, pYstart, p3x, pYend,
        p0x, lineY, p3x, lineY
        ), linePaint)

        // The white inner dot has half the radius of the accent circle drawn under it.
        val innerCircleRadius = halfLineYLen/2f


        // During a touch, circleX follows the finger. Otherwise the knob snaps to the tick for
        // curIndex.
        if (!isSlide) {
            indexToX()
        }
        canvas.drawCircle(circleX, lineY, halfLineYLen, circlePaint)
        canvas.drawCircle(circleX, lineY, innerCircleRadius, innerCirclePaint)

    }

    /**
     * Any curIndex outside 0 to 3 places the knob on the first tick.
     */
    private fun indexToX() {
        circleX = when (curIndex) {
            0 -> p0x
            1 -> p1x
            2 -> p2x
            3 -> p3x
            else -> p0x
        }
    }

    var isSlide = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (null == event) return super.onTouchEvent(event)

        // On release, each zone boundary is a tick plus half a gap. With p0x 20, p1x 140 and seg
        // 80, x < 60 gives index 0 and 60 ≤ x < 180 gives index 1.
        val offset = seg/2f

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                circleX = event.x
                isSlide = true
            }
            MotionEvent.ACTION_UP -> {
                isSlide = false
                var preIndex = this.curIndex
                when  {
                    event.x < p0x + offset -> {
                        this.curIndex = 0
                    }
                    event.x >= p0x + offset && event.x < p1x + offset -> {
                        this.curIndex = 1
                    }
                    event.x >= p1x + offset && event.x < p2x + offset -> {
                        this.curIndex = 2
                    }
                    event.x >= p2x + offset -> {
                        this.curIndex = 3
                    }
                }
                // The listener fires on every release, even when preIndex equals curIndex.
                onIndexChanged?.onIndexChanged(preIndex, this.curIndex)
                this.performClick()
            }
            MotionEvent.ACTION_MOVE -> {
                circleX = event.x
                isSlide = true
            }
            MotionEvent.ACTION_CANCEL -> isSlide = false
        }
        // Redraws after every event so the knob tracks circleX while sliding. Returning true keeps
        // the view receiving the MOVE and UP events that follow.
        this.invalidate()
        return true
    }

    /**
     * Fills bounds in label order and sums their widths into textLen, which layout subtracts to
     * find the gap size.
     */
    private fun measureText() {
        tabName.forEach {
            val bound = Rect()
            textPaint.getTextBounds(it, 0, it.length, bound)
            textLen += bound.width()
            bounds.add(bound)
        }
    }

    private var onIndexChanged: IOnIndexChangedListener? = null

    fun setOnIndexChangedListener(listener: IOnIndexChangedListener) {
        this.onIndexChanged = listener
    }

    fun getOnIndexChangedListener(): IOnIndexChangedListener? {
        return this.onIndexChanged
    }

    /**
     * Throws for idx outside 0 to 3, since the label array has four entries.
     */
    fun getCurrentIndexName(idx: Int): String {
        return Regex("\\s").replace(tabName[idx], "")
    }


    interface IOnIndexChangedListener {
        /**
         * 索引变化
         *
         * @param preIndex 之前的索引
         * @param index 当前的索引
         */
        fun onIndexChanged(preIndex: Int, index: Int)
    }


}
