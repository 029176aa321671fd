package app.listeners;

import c.a.b.q;
import c.a.b.u;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.SincronizarDatos;

public class EmptyErrorCallback implements q.a_2 {
    /**
     * Errors are ignored; the activity argument is not kept.
     */
    public void a(u uVar) {
    }

    public EmptyErrorCallback(SincronizarDatos activity) {
    }
}
