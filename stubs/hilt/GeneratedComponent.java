// Stand-in for dagger.hilt.internal.GeneratedComponent under the first commit's renamed name
// hilt.GeneratedComponent: the mark of a Hilt component.
package hilt;

public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
