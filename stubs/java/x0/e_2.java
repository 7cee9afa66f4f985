// Stand-in name: the source DeferredActionCallback's last mode asks for its pending waiter
// (i(), null when none waits); see app.flow.collect.H_2.
package x0;

public interface e_2 {
    app.flow.collect.H_2 i();
}
