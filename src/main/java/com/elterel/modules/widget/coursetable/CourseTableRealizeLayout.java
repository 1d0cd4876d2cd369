/*
 * A course-table view that fills a generic course grid with CourseBean entries, placing each
 * course by weekday and start period and colouring it by class. The constructors set a 40dp time
 * column and switch on the default display. The remaining display and click hooks are left empty,
 * so empty cells, headers and taps get no handling of their own here.
 */
package com.elterel.modules.widget.coursetable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elterel.modules.R;
import com.elterel.modules.model.bean.CourseBean;
import com.elterel.modules.util.DensityUtil;

public class CourseTableRealizeLayout extends CourseTableLayout<CourseBean> {

    /**
     * Ten background colours, indexed by a course's classId.
     */
    private int[] BG_COURSE = {R.color.leu_course_table_fef1d8, R.color.leu_course_table_dedaf2,
            R.color.leu_course_table_f8dafe, R.color.leu_course_table_fedfda, R.color.leu_course_table_daeffe,
            R.color.leu_course_table_e2feda, R.color.leu_course_table_dafefa, R.color.leu_course_table_c7c7fc,
            R.color.leu_course_table_fcf7c1, R.color.leu_course_table_b4e5ac};

    public CourseTableRealizeLayout(Context context) {
        super(context);
        initData();
    }

    public CourseTableRealizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    private void initData() {
        setTimeTableWidth(DensityUtil.dip2px(getContext(), 40));
        setIsShowDefault(true);
    }

    @Override
    protected boolean[] compareToCourse(CourseBean course, int dayPosition, int timePosition) {
        final boolean[] result = new boolean[2];
        // Positions are zero-based while week and start are one-based. A course with week 3 and
        // start 2 matches only dayPosition 2 with timePosition 1. The second flag is always false.
        if (course.week == (dayPosition + 1)) {
            if (course.start == (timePosition + 1)) {
                result[0] = true;
            }
        }
        return result;
    }

    @Override
    protected void customTimeText(TextView timeText, int timePosition, String time) {

    }

    @Override
    protected void customDayText(TextView dayText, int dayPosition, String day) {

    }

    @Override
    protected void showEmptyCourse(TextView emptyText, int dayPosition, int timePosition, int oneTableWidth, int oneTableHeight) {

    }

    @Override
    protected void showFirstTextView(TextView firstTextView) {

    }

    @Override
    protected void showCourse(TextView resultText, CourseBean courseModels, int dataPosition, int dayPosition, int timePosition, int oneCourseWidth, int oneCourseHeight) {
        resultText.setText(courseModels.name);
        // A negative classId gives a white cell; any other value indexes BG_COURSE directly. For
        // example, classId 4 picks the fifth colour, and valid values run from 0 to 9.
        if (courseModels.classId < 0) {
            resultText.setBackgroundColor(getResources().getColor(R.color.leu_white));
        } else {
            resultText.setBackgroundColor(getResources().getColor(BG_COURSE[courseModels.classId]));
        }
    }

    @Override
    protected void onClickEmptyCourse(TextView emptyText, int dayPosition, int timePosition) {

    }

    @Override
    protected void onClickCourse(TextView resultText, CourseBean courseModels, int dataPosition, int dayPosition, int timePosition) {

    }
}
