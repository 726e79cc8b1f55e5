/*
 * Drives a questionnaire screen where every question offers two options. lazyLoadData fetches
 * questionnaire "1", keeps its questions in testData and adds one blank result per question to
 * mAnswer in the same order, so mCurrentIndex addresses both lists. refreshContent draws the
 * current question and rebinds the option clicks. Those clicks write the option id and time into
 * mAnswer and store 0 or 1 in isSelected, so returning to a question restores its highlight. Next
 * on the last question calls postData, which sends mAnswer as JSON and opens the result screen.
 */
package com.beldanex.beldanex.ui.home

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import com.google.gson.Gson
import com.noober.background.drawable.DrawableCreator
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.entity.QuestionnaireAnswer
import com.beldanex.beldanex.data.model.entity.QuestionnaireQuestionVo
import com.beldanex.beldanex.data.model.entity.QuestionnaireResultsOptionVos
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentAnswerQuestionBinding
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.dp2px

class AnswerQuestionFragment : BaseFragment<TopicViewModel, FragmentAnswerQuestionBinding>() {

    override val showTitle: Boolean
        get() = false

    override val title: String
        get() = "首页"

    /**
     * Shared position in testData and in mAnswer.questionnaireResultsOptionVos; refreshContent
     * indexes both with it.
     */
    var mCurrentIndex = 0

    /**
     * Selected card background with 8dp corners and a 2dp stroke; mUnChoose keeps the same radius
     * and stroke width, so switching between them only changes colours.
     */
    val mChoose =
        DrawableCreator.Builder().setCornersRadius(dp2px(8f).toFloat()).setSolidColor(Color.parseColor("#EFF4FF"))
            .setStrokeColor(
                Color.parseColor("#3378FF")
            ).setStrokeWidth(
                dp2px(2f).toFloat()
            ).build()


    val mUnChoose =
        DrawableCreator.Builder().setCornersRadius(dp2px(8f).toFloat()).setSolidColor(Color.parseColor("#ffffff"))
            .setStrokeColor(Color.parseColor("#ffffff")).setStrokeWidth(dp2px(2f).toFloat()).build()

    var testData: List<QuestionnaireQuestionVo> = emptyList()

    /**
     * startTime is set when the questions arrive, and lazyLoadData appends one result entry per
     * question to this object.
     */
    var mAnswer: QuestionnaireAnswer = QuestionnaireAnswer(
        startTime = ""
    )

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars =
            true


        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }


        mBind.btnLast.clickNoRepeat {
            mCurrentIndex--
            refreshContent()
        }

        mBind.btnNext.clickNoRepeat {
            // Before the questions load, next does nothing, so size - 1 is never compared against
            // an empty list.
            if (testData.isEmpty()) return@clickNoRepeat
            // With 5 questions, index 4 is the last, so next submits instead of advancing.
            if (mCurrentIndex == testData.size - 1) {
                postData()
            } else {
                mCurrentIndex++
                refreshContent()
            }
        }


    }

    fun postData() {
        // An unanswered question marks the questionnaire as not fully submitted
        mAnswer.questionnaireResultsOptionVos.forEach {
            // An entry whose optionId is still the empty string from lazyLoadData marks the answer
            // not submitted; otherwise isSubmitted keeps its value from QuestionnaireAnswer.
            if (it.optionId.isNullOrEmpty()) {
                mAnswer.isSubmitted = "0"
            }
        }
        val json = Gson().toJson(mAnswer)
        mViewModel.saveResults(json).obs(this) {
            onSuccess {

                // Navigation happens only when the response carries a camp id; otherwise the
                // screen stays put.
                if (it?.memberCampResults != null && it.memberCampResults?.campId != null) {
                    nav().navigate(
                        AnswerQuestionFragmentDirections.toResultFragment(
                            it.memberCampResults?.campId ?: "",
                            R.id.questionDetailFragment
                        )
                    )
                }


            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    /**
     * Formats the current wall-clock time in the given zone; startTime uses the defaults, while
     * answerTime passes a millisecond pattern and a fixed +8 offset.
     */
    fun getCurrentTime(pattern: String = "yyyy-MM-dd HH:mm:ss", zone: ZoneId = ZoneId.systemDefault()): String {
        // 定义日期时间格式
        val formatter = DateTimeFormatter.ofPattern(pattern)
        // Uses the device's default time zone unless another is given.
        val formattedDate: String = LocalDateTime.now(zone).format(formatter)
        return formattedDate
    }


    /**
     * Only the first two options of each question are shown and selectable, so every question
     * needs at least two.
     */
    private fun refreshContent() {
        mBind.tvChoose1.text =
            testData[mCurrentIndex].questionLibraryOptionVos[0].optionLabel + ". " + testData[mCurrentIndex].questionLibraryOptionVos[0].optionContent
        mBind.tvChoose2.text =
            testData[mCurrentIndex].questionLibraryOptionVos[1].optionLabel + ". " + testData[mCurrentIndex].questionLibraryOptionVos[1].optionContent
        mBind.tvQuestion.text = "${mCurrentIndex + 1}." + testData[mCurrentIndex].questionStem
        mBind.tvProgress.text = "当前进度${mCurrentIndex + 1}/${testData.size}"
        // Integer percentage of questions reached; question 2 of 3 gives 200 / 3 = 66.
        mBind.progressBar.progress = ((mCurrentIndex + 1) * 100) / (testData.size)
        mBind.btnLast.visibility =
            if (mCurrentIndex > 0) View.VISIBLE else View.GONE
        mBind.btnNext.text = if (mCurrentIndex == testData.size - 1) "提交" else "下一题"

        // Listeners are replaced on each refresh, and they read mCurrentIndex when clicked, so
        // they act on the question currently shown.
        mBind.llChoose1.clickNoRepeat {
            testData[mCurrentIndex].isSelected = 0
            mBind.llChoose1.background = mChoose
            mBind.llChoose2.background = mUnChoose
            mBind.iv1.visibility = View.VISIBLE
            mBind.iv2.visibility = View.GONE
            // The answer entry at the same index belongs to this question because both lists were
            // built in one pass in lazyLoadData.
            mAnswer.questionnaireResultsOptionVos[mCurrentIndex].optionId =
                testData[mCurrentIndex].questionLibraryOptionVos[0].id
            // The "+08" suffix is appended after formatting because the pattern itself prints no
            // offset.
            mAnswer.questionnaireResultsOptionVos[mCurrentIndex].answerTime =
                getCurrentTime("yyyy-MM-dd'T'HH:mm:ss.SSS", ZoneOffset.ofHours(8)) + "+08"

        }
        mBind.llChoose2.clickNoRepeat {
            testData[mCurrentIndex].isSelected = 1
            mBind.llChoose1.background = mUnChoose
            mBind.llChoose2.background = mChoose
            mBind.iv2.visibility = View.VISIBLE
            mBind.iv1.visibility = View.GONE
            mAnswer.questionnaireResultsOptionVos[mCurrentIndex].optionId =
                testData[mCurrentIndex].questionLibraryOptionVos[1].id

            mAnswer.questionnaireResultsOptionVos[mCurrentIndex].answerTime =
                getCurrentTime("yyyy-MM-dd'T'HH:mm:ss.SSS", ZoneOffset.ofHours(8)) + "+08"
        }

        Log.e(
            TAG,
            "refreshContent: ====${testData[mCurrentIndex].isSelected}===${testData[mCurrentIndex].isSelected == 0}"
        )
        // Restores the saved choice; the -1 set at load falls to the else branch and clears both
        // cards.
        if (testData[mCurrentIndex].isSelected == 0) {
            mBind.llChoose1.background = mChoose
            mBind.llChoose2.background = mUnChoose
            mBind.iv1.visibility = View.VISIBLE
            mBind.iv2.visibility = View.GONE
        } else if (1 == testData[mCurrentIndex].isSelected) {
            mBind.llChoose1.background = mUnChoose
            mBind.llChoose2.background = mChoose
            mBind.iv2.visibility = View.VISIBLE
            mBind.iv1.visibility = View.GONE
        } else {
            mBind.llChoose1.background = mUnChoose
            mBind.llChoose2.background = mUnChoose
            mBind.iv2.visibility = View.GONE
            mBind.iv1.visibility = View.GONE
        }
    }

    override fun lazyLoadData() {
        mViewModel.questionnaireInfo("1").obs(this) {
            onSuccess {
                testData = it.questionnaireQuestionVos
                // The start time is taken when the questions arrive, not when the screen opens.
                mAnswer.startTime = getCurrentTime()
                testData.forEach {
                    mAnswer.questionnaireResultsOptionVos.add(
                        QuestionnaireResultsOptionVos(
                            dimensionId = it.dimensionId,
                            questionLibraryId = it.id,
                            optionId = "",
                            answerTime = ""
                        )
                    )
                    // -1 marks a question as not yet answered, so refreshContent shows neither
                    // option selected.
                    it.isSelected = -1
                }
                refreshContent()
            }
            onError { showMessage(it.msg) }
        }


    }

    companion object {
        /**
         * Returns the fragment with an empty arguments bundle.
         */
        fun newInstance(): AnswerQuestionFragment {
            val args = Bundle()
            val fragment = AnswerQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
