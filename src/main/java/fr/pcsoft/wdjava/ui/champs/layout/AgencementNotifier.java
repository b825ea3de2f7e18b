/*
 * Runnable posted by AgencementManager.updateSelection; when run it casts the manager's host to
 * Champ and calls appelPCode(264) on it.
 */
package fr.pcsoft.wdjava.ui.champs.layout;

import fr.pcsoft.wdjava.ui.champs.Champ;

class AgencementNotifier implements Runnable
{
    final AgencementManager manager;

    AgencementNotifier(AgencementManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        ((Champ) manager.host).appelPCode(264);
    }

}
