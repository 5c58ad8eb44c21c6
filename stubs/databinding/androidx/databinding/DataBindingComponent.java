// Stand-in for androidx.databinding's generated DataBindingComponent: all project adapters are static, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
