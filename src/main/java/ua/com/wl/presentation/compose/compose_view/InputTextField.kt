/*
 * A label above an outlined field that caps its input length. Every edit is cut to textSize
 * characters before onValueChange sees it. As long as the caller stores only what it receives, the
 * value never passes the cap. The limit message then shows while the value is at the cap.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A labelled text field. [textSize] is the most characters it takes; reaching it shows the limit
 * message.
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    hint: String,
    labelTextStyle: TextStyle,
    label: String,
    isReadOnly: Boolean,
    borderColor: Color,
    onValueChange: (String) -> Unit,
    value: String,
    textSize: Int,
    isSingleLine: Boolean,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = label, style = labelTextStyle, modifier = Modifier.padding(bottom = 4.dp))
        // A paste that overflows is truncated. For example, 60 characters with textSize 50 keep
        // the first 50. The same border colour is used focused or not, so focus doesn't change the
        // outline colour.
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it.take(textSize)) },
            modifier = Modifier.fillMaxWidth(),
            readOnly = isReadOnly,
            singleLine = isSingleLine,
            placeholder = { Text(hint) },
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(unfocusedBorderColor = borderColor, focusedBorderColor = borderColor)
        )
        // The >= check shows the message already at exactly textSize characters, for example 50 of
        // 50, the point where further typing is cut off. A textSize of 0 shows it all the time.
        AnimatedVisibility(visible = value.length >= textSize, content = characterLimitLambda)
    }
}
