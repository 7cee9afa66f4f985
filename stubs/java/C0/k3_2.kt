// Stand-in name: material3's TextFieldLabelPosition under the minified name (C0.k3_2) the outlined
// text field's container lambda (app.compose.ContainerLambda) holds it as.
package C0

typealias k3_2 = androidx.compose.material3.TextFieldLabelPosition
