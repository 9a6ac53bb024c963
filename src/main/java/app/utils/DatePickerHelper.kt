package app.utils

import android.app.DatePickerDialog
import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Date picker that starts at the date already in the field and reports the pick as dd/MM/yyyy. */
object DatePickerHelper {

    fun showDatePicker(context: Context, currentDate: String, maxDate: Long, onDateSelected: (String) -> Unit) {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val calendar = Calendar.getInstance()
        if (currentDate.isNotEmpty()) {
            try {
                calendar.time = format.parse(currentDate)!!
            } catch (e: ParseException) {
                // An unreadable date starts the picker at today.
            }
        }
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            onDateSelected(format.format(calendar.time))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = maxDate
        dialog.show()
    }
}
