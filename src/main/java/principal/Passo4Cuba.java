/*
 * Runs step 4 of an eight-step product configuration. It builds the catalogue of tanks, cleaning
 * programmers, hooks and hoses, shows radio choices for the cleaning system and tank size, and
 * writes the result into the shared produtosSelecionados list inherited from ControlePrincipal.
 * configurarPasso4Cuba shows a loading dialog and starts ListaProdutosAtuais, which builds
 * produtosPassoAtual in the background, hands it to Arquivo, and calls montarTelaPasso4 in done().
 * Avançar appends this step's entries (one when isTauraSelected, two otherwise), may overwrite
 * entries at quantItensPasso1 + 1 and + 2, and then opens Passo5Medicao. restaurarConfiguracoes
 * reselects radios from existing entries, and Avançar and restaurarConfiguracoes both index
 * produtosPassoAtual by its insertion order.
 */
package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * Implements ActionListener itself, so every radio button and step button is routed to the single
 * actionPerformed below, which tells them apart by event source.
 */
public class Passo4Cuba extends ControlePrincipal implements ActionListener {

    JLabel lbtitulo;
    /**
     * bt_home through bt_fim are the side navigation buttons given to the constructor and passed
     * on unchanged to Passo3Aquecedor and Passo5Medicao. btVoltar, btAvancar and
     * btProdutosJaAdicionados are recreated on each montarTelaPasso4 call.
     */
    JButton btVoltar, btAvancar, btProdutosJaAdicionados, bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim;

    JPanel painelPaineis;
    JScrollPane scrollConteudo;

    /**
     * Cleaning-system choice. In isTauraSelected mode only rbSistemaNenhum and rbSistemaPadrao are
     * placed on the panel, so the two automatic buttons exist but cannot be clicked.
     */
    JRadioButton rbSistemaPadrao, rbSistemaAutomatico3Bombas, rbSistemaAutomatico2Bombas, rbSistemaNenhum;
    ButtonGroup groupRBCubaSimNao;
    /**
     * Tank-size choice. rbCubaInox120lts is created only when isTauraSelected is false, so every
     * place that touches it is guarded by that flag.
     */
    JRadioButton rbCubaInox60lts, rbCubaInox90lts, rbCubaDuplaFibra, rbCubaInox60ltsSuspensa, rbCubaInox120lts;
    ButtonGroup groupRBCuba;
    /**
     * Shows either the tank picture or a programmer picture. actionPerformed removes the label and
     * re-adds it at the end of pnCuba whenever the picture changes.
     */
    JLabel lbImagemCuba;
    JPanel pnCuba;
    JScrollPane scrollCuba;

    /**
     * Separate window that lists the products already chosen. While it is open, the three step
     * buttons are disabled.
     */
    JFrame frameProdutosJaAdicionados;
    JButton btFecharProdutosJaAdicionados;

    /**
     * Loads this step's products off the event thread, so the loading dialog can keep animating.
     * It then builds the screen on the event thread in done().
     */
    class ListaProdutosAtuais extends SwingWorker<Void, Void> {

        @Override
        public Void doInBackground() {
            Thread t = new Thread();
            t.start();
            // Rebuilds produtosPassoAtual first, so Arquivo receives the full list. The list file,
            // profit percentage, and the registro's state, currency and dollar rate are passed
            // along with it.
            formarListaProdutosPassoAtual();
            new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro,
                    registro.getUf(), registro.getMoeda(), registro.getCotacaoDolar());
            return null;
        }

        /**
         * SwingWorker runs done() on the event thread after doInBackground returns, and that is
         * where Swing components are changed. The dialog is closed before the screen is built.
         */
        @Override
        public void done() {
            dialogCarregando.dispose();
            montarTelaPasso4();
        }
    }

    /**
     * Only stores the shared navigation buttons. Nothing is shown until configurarPasso4Cuba is
     * called.
     */
    public Passo4Cuba(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux,
            JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux,
            JButton bt_confortoAux, JButton bt_fimAux) {
        bt_home = bt_homeAux;
        bt_produto = bt_produtoAux;
        bt_unfinal = bt_unfinalAux;
        bt_aquecedor = bt_aquecedorAux;
        bt_cuba = bt_cubaAux;
        bt_conjuntos = bt_conjuntosAux;
        bt_medicao = bt_medicaoAux;
        bt_unvacuo = bt_unvacuoAux;
        bt_conforto = bt_confortoAux;
        bt_fim = bt_fimAux;
    }

    /**
     * Entry point for the step. It shows a loading dialog that the user cannot close, then starts
     * ListaProdutosAtuais, whose done() disposes the dialog.
     */
    public void configurarPasso4Cuba() {
        progressBar = new JProgressBar(0, 100);
        progressBar.setIndeterminate(true);
        progressBar.setPreferredSize(new Dimension(260, 16));
        carregando.setForeground(Color.red);
        carregando.setText("Aguarde, CARREGANDO PRODUTOS...");
        dialogCarregando = new JDialog(frame, "Atualizando...");
        dialogCarregando.setLayout(new MigLayout());
        dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
        dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
        dialogCarregando.add(progressBar, "align center,wrap");
        dialogCarregando.setSize(280, 120);
        // Centres the 280 x 120 dialog by subtracting half its size from the screen centre. On a
        // 1920 x 1080 screen this gives 960 - 140 = 820 and 540 - 60 = 480.
        dialogCarregando.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2 - 140, Toolkit.getDefaultToolkit().getScreenSize().height / 2 - 60);
        // The user cannot close the dialog. Only done() or the error task in
        // formarListaProdutosPassoAtual disposes it.
        dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialogCarregando.setResizable(false);
        dialogCarregando.setVisible(true);
        // execute() is queued on the event thread instead of being called directly, so the worker
        // starts after the current event has finished.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                new ListaProdutosAtuais().execute();
            }
        });
    }

    /**
     * Builds the catalogue without the Arquivo read that ListaProdutosAtuais performs. It returns
     * the inherited list object itself, so callers see the same positions this class indexes.
     */
    public List<Produto> lerProdutosPassoAtual() {
        formarListaProdutosPassoAtual();
        return produtosPassoAtual;
    }

    /**
     * Replaces produtosPassoAtual with a new list whose order is a contract. In both modes,
     * indices 0 to 2 are the 60 L, 60 L suspended and 90 L tanks. Without isTauraSelected, 3 is
     * the 120 L tank, 4 and 5 are the 3- and 2-pump programmers, 6 to 8 are the hooks, and 9 and
     * 10 are the 1'' and 1 1/2'' hoses. Inserting or reordering an entry changes what
     * actionPerformed and restaurarConfiguracoes pick.
     */
    private void formarListaProdutosPassoAtual() {
        try {
            produtosPassoAtual = null;
            produtosPassoAtual = new ArrayList<>();

            // The isTauraSelected branch offers only the three tanks and never reads
            // produtosSelecionados, unlike the other branch.
            if (isTauraSelected) {
                produtosPassoAtual.add(new Produto("003024-4", "Cuba Inox 60 Lts c/Tampão",
                        "Cuba Inox 60 lts c/Tampão", 0, 1, "UN", null, "cuba-inox.png"));
                produtosPassoAtual.add(new Produto("130579-4", "Cuba Inox 60 Lts Suspensa",
                        "Cuba Inox 60 lts Suspensa com Dreno", 0, 1, "UN", null, "cuba-inox.png"));
                produtosPassoAtual.add(new Produto("128054-6", "Cuba Inox 90 Lts c/Tampão",
                        "Cuba Inox 90 lts c/Tampão", 0, 1, "UN", null, "cuba-inox.png"));
            } else {
                produtosPassoAtual.add(new Produto("003024-4", "Cuba Inox 60 Lts c/Tampão",
                        "Cuba Inox 60 lts c/Tampão", 0, 1, "UN", null, "cuba-inox.png"));
                produtosPassoAtual.add(new Produto("130579-4", "Cuba Inox 60 Lts Suspensa",
                        "Cuba Inox 60 lts Suspensa com Dreno", 0, 1, "UN", null, "cuba-inox.png"));
                produtosPassoAtual.add(new Produto("128054-6", "Cuba Inox 90 Lts c/Tampão",
                        "Cuba Inox 90 lts c/Tampão", 0, 1, "UN", null, "cuba-inox.png"));
                produtosPassoAtual.add(new Produto("130475-5", "Cuba Inox 120 Lts c/Tampão",
                        "Cuba Inox 120 lts c/Tampão", 0, 1, "UN", null, "cuba-inox.png"));
                // The drain count depends on the step 1 product at produtosSelecionados index 0: 2
                // when its code is 132900-6, otherwise 1. An empty list makes get(0) throw, and
                // the catch below turns that into an error dialog.
                int quantDreno = 1;
                if (produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
                    quantDreno = 2;
                }
                // Component list of the 2-pump programmer, stored inside its Produto at index 5.
                // It differs from the 3-pump list only in quantities: 2 versus 3 plastic tubes,
                // and 4 versus 6 metres of hose.
                List<Produto> listaComposicaoProgramadorLimpeza2Bombas = new ArrayList<>();
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("132111-0", "Tubo Plastico 650mm x 9,53mm Programador de Limpeza",
                        "Tubo Plastico 650mm x 9,53mm Programador de Limpeza", 0, 2, "UN", null, ""));
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("130426-7", "Válvula Solenoide 1'' 24Volts",
                        "Válvula Solenoide 1'' 24Volts", 0, 2, "UN", null, ""));
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("001685-3", "Válvula de Drenagem  2'' Programador de Limpeza",
                        "Válvula de Drenagem  2'' Programador de Limpeza", 0, 1, "UN", null, ""));
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("131208-1", "Curva Inox da Cuba do Programador de Limpeza",
                        "Curva Inox da Cuba do Programador de Limpeza", 0, 1, "UN", null, ""));
                // Step 1 products with code 132712-7 or 132900-6 get the 38mm device 132928-6; any
                // other code gets 131210-3. actionPerformed uses the same two codes to choose the
                // hook and hose.
                if (!produtosSelecionados.get(0).getCodigo().equals("132712-7") && !produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
                    listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("131210-3", "Dispositivo inox p/cuba do programador de limpeza",
                            "Dispositivo inox p/cuba do programador de limpeza", 0, 1, "UN", null, ""));
                } else {
                    listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("132928-6", "Dispositivo inox p/cuba do programador de limpeza 38mm",
                            "Dispositivo inox p/cuba do programador de limpeza 38mm", 0, 1, "UN", null, ""));
                }
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("000473-1", "União Inox 50mm p/Tubulação Completa",
                        "União Inox 50mm p/Tubulação Completa", 0, 1, "UN", null, ""));
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("128907-1", "Vareta c/Batente e Flutuador de Nível Transferidor Boia",
                        "Vareta c/Batente e Flutuador de Nível Transferidor Boia", 0, 1, "UN", null, ""));
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("132024-6", "Mangueira Simples do Vácuo Transp (8,5 x 3,5mm)",
                        "Mangueira Simples do Vácuo Transp (8,5 x 3,5mm)", 0, 4, "MT", null, ""));
                // Uses quantDreno from above: 2 drains for step 1 code 132900-6, otherwise 1. The
                // 3-pump list reuses the same value.
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("131871-3", "Dreno Automático", "Dreno Automático", 0, quantDreno, "UN", null, ""));
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("132391-1", "Sensor Temperatura", "Sensor Temperatura", 0, 1, "UN", null, ""));
                listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("ESP_129504-7", "Adaptador Nylon 50mm p/Válvula Dreno", "Adaptador Nylon 50mm p/Válvula Dreno", 0, 1, "UN", null, ""));

                // Component list of the 3-pump programmer, stored inside its Produto at index 4.
                // It is built independently of the 2-pump list, so changing one does not affect
                // the other.
                List<Produto> listaComposicaoProgramadorLimpeza3Bombas = new ArrayList<>();
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("132111-0", "Tubo Plastico 650mm x 9,53mm Programador de Limpeza",
                        "Tubo Plastico 650mm x 9,53mm Programador de Limpeza", 0, 3, "UN", null, ""));
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("130426-7", "Válvula Solenoide 1'' 24Volts",
                        "Válvula Solenoide 1'' 24Volts", 0, 2, "UN", null, ""));
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("001685-3", "Válvula de Drenagem  2'' Programador de Limpeza",
                        "Válvula de Drenagem  2'' Programador de Limpeza", 0, 1, "UN", null, ""));
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("131208-1", "Curva Inox da Cuba do Programador de Limpeza",
                        "Curva Inox da Cuba do Programador de Limpeza", 0, 1, "UN", null, ""));
                if (!produtosSelecionados.get(0).getCodigo().equals("132712-7") && !produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
                    listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("131210-3", "Dispositivo inox p/cuba do programador de limpeza",
                            "Dispositivo inox p/cuba do programador de limpeza", 0, 1, "UN", null, ""));
                } else {
                    listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("132928-6", "Dispositivo inox p/cuba do programador de limpeza 38mm",
                            "Dispositivo inox p/cuba do programador de limpeza 38mm", 0, 1, "UN", null, ""));
                }
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("000473-1", "União Inox 50mm p/Tubulação Completa",
                        "União Inox 50mm p/Tubulação Completa", 0, 1, "UN", null, ""));
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("128907-1", "Vareta c/Batente e Flutuador de Nível Transferidor Boia",
                        "Vareta c/Batente e Flutuador de Nível Transferidor Boia", 0, 1, "UN", null, ""));
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("132024-6", "Mangueira Simples do Vácuo Transp (8,5 x 3,5mm)",
                        "Mangueira Simples do Vácuo Transp (8,5 x 3,5mm)", 0, 6, "MT", null, ""));
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("131871-3", "Dreno Automático", "Dreno Automático", 0, quantDreno, "UN", null, ""));
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("132391-1", "Sensor Temperatura", "Sensor Temperatura", 0, 1, "UN", null, ""));
                listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("ESP_129504-7", "Adaptador Nylon 50mm p/Válvula Dreno", "Adaptador Nylon 50mm p/Válvula Dreno", 0, 1, "UN", null, ""));

                // The 3-pump programmer is added before the 2-pump one, so index 4 means 3 pumps
                // and index 5 means 2 pumps. restaurarConfiguracoes relies on that same mapping.
                produtosPassoAtual.add(new Produto("131207-3", "Programador de Limpeza 03 Bombas", "Programador de Limpeza 03 Bombas",
                        0, 1, "UN", listaComposicaoProgramadorLimpeza3Bombas, "programador-limpeza-3valv.png"));
                produtosPassoAtual.add(new Produto("131212-0", "Programador de Limpeza 02 Bombas", "Programador de Limpeza 02 Bombas",
                        0, 1, "UN", listaComposicaoProgramadorLimpeza2Bombas, "programador-limpeza-2valv.png"));

                // Indices 6 to 8 are the standard hook, the 38mm hook and the hook with union.
                // Avançar writes one of them into produtosSelecionados at quantItensPasso1 + 2.
                produtosPassoAtual.add(new Produto("128443-6", "Gancho Inox p/ Mangueira do Leite Can/Resfr", "Gancho Inox p/ Mangueira do Leite Can/Resfr", 0, 1, "UN", null, ""));
                produtosPassoAtual.add(new Produto("132927-8", "Gancho Inox p/ Mangueira do Leite Can/Resfr 38mm", "Gancho Inox p/ Mangueira do Leite Can/Resfr 38mm", 0, 1, "UN", null, ""));
                produtosPassoAtual.add(new Produto("127958-0", "Gancho Inox c/União 1'' SMS p/ Mangueira do Leite Can/Resfr", "Gancho Inox c/União 1'' SMS p/ Mangueira do Leite Can/Resfr", 0, 1, "UN", null, ""));
                // Indices 9 and 10 are the 1'' and 1 1/2'' hoses. Avançar copies the quantity of
                // the entry at quantItensPasso1 + 1 into the chosen hose before replacing that
                // entry.
                produtosPassoAtual.add(new Produto("000162-7", "Mangueira Sanfonada 1''", "Mangueira Sanfonada 1''", 0, 1, "Mt", null, "mangueira-sanfonada.png"));
                produtosPassoAtual.add(new Produto("130430-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''", 0, 1, "MT", null, ""));
            }

        } catch (Exception e) {
            // This method runs inside doInBackground, so the error is reported on the event
            // thread. Nulling produtosPassoAtual makes montarTelaPasso4 return to step 3 instead
            // of building this screen.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    produtosPassoAtual = null;
                    JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
                    dialogCarregando.dispose();
                }
            });
        }
    }

    /**
     * Clears the shared content panels and rebuilds the whole step screen. It is called from
     * done(), so it runs on the event thread.
     */
    private void montarTelaPasso4() {
        try {
            // removeAll followed by updateUI on both shared panels discards whatever the previous
            // step drew there.
            painelConteudoMestre.removeAll();
            painelConteudoMestre.updateUI();
            painelConteudo.removeAll();
            painelConteudo.updateUI();

            // A null list means formarListaProdutosPassoAtual failed, so the user is sent back to
            // step 3.
            if (produtosPassoAtual == null) {
                new Passo3Aquecedor(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba,
                        bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso3Aquecedor();
                return;
            }

            lbtitulo = new JLabel("Passo 4/8:  SISTEMA DE LIMPEZA", SwingConstants.CENTER);
            lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
            lbtitulo.setForeground(Color.white);
            lbtitulo.setBackground(new Color(72, 175, 201));
            lbtitulo.setOpaque(true);
            lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

            // rbSistemaPadrao starts selected, so a fresh screen defaults to the standard system
            // with the tank chosen from quantConjuntos below.
            rbSistemaPadrao = new JRadioButton("Padrão");
            rbSistemaPadrao.setFont(new Font("", Font.PLAIN, 14));
            rbSistemaPadrao.setSelected(true);
            rbSistemaPadrao.addActionListener(this);

            rbSistemaAutomatico3Bombas = new JRadioButton("Automático - 3 Bombas");
            rbSistemaAutomatico3Bombas.setFont(new Font("", Font.PLAIN, 14));
            rbSistemaAutomatico3Bombas.addActionListener(this);

            rbSistemaAutomatico2Bombas = new JRadioButton("Automático - 2 Bombas");
            rbSistemaAutomatico2Bombas.setFont(new Font("", Font.PLAIN, 14));
            rbSistemaAutomatico2Bombas.addActionListener(this);

            rbSistemaNenhum = new JRadioButton("Nenhum");
            rbSistemaNenhum.setFont(new Font("", Font.PLAIN, 14));
            rbSistemaNenhum.setSelected(false);
            rbSistemaNenhum.addActionListener(this);

            // The four system buttons share groupRBCubaSimNao, so only one can be selected at a
            // time. The tank buttons belong to a separate group.
            groupRBCubaSimNao = new ButtonGroup();
            groupRBCubaSimNao.add(rbSistemaPadrao);
            groupRBCubaSimNao.add(rbSistemaAutomatico3Bombas);
            groupRBCubaSimNao.add(rbSistemaAutomatico2Bombas);
            groupRBCubaSimNao.add(rbSistemaNenhum);

            if (isTauraSelected) {
                rbCubaInox60lts = new JRadioButton("Cuba Inox 60 Lts");
                rbCubaInox60lts.setFont(new Font("", Font.PLAIN, 14));
                rbCubaInox60lts.addActionListener(this);
                // Default tank in this mode: up to 6 conjuntos picks 60 L, and more than 6 picks
                // 90 L. One tank is therefore always preselected; for example, 8 picks 90 L.
                if (quantConjuntos <= 6) {
                    rbCubaInox60lts.setSelected(true);
                }
                rbCubaInox60ltsSuspensa = new JRadioButton("Cuba Inox 60 Lts Suspensa");
                rbCubaInox60ltsSuspensa.setFont(new Font("", Font.PLAIN, 14));
                rbCubaInox60ltsSuspensa.addActionListener(this);
                rbCubaInox90lts = new JRadioButton("Cuba Inox 90 Lts");
                rbCubaInox90lts.setFont(new Font("", Font.PLAIN, 14));
                rbCubaInox90lts.addActionListener(this);
                if (quantConjuntos > 6) {
                    rbCubaInox90lts.setSelected(true);
                }

                groupRBCuba = new ButtonGroup();
                groupRBCuba.add(rbCubaInox60lts);
                groupRBCuba.add(rbCubaInox60ltsSuspensa);
                groupRBCuba.add(rbCubaInox90lts);

                pnCuba = new JPanel(new MigLayout());
                lbImagemCuba = new JLabel();
                lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));

                // Only Nenhum and Padrão are placed on the panel in this mode, so the automatic
                // options cannot be picked here.
                pnCuba.add(rbSistemaNenhum, "wrap");
                pnCuba.add(rbSistemaPadrao, "wrap");
                pnCuba.add(rbCubaInox60lts, "gapleft 20,wrap");
                pnCuba.add(rbCubaInox60ltsSuspensa, "gapleft 20,wrap");
                pnCuba.add(rbCubaInox90lts, "gapleft 20,wrap");
                pnCuba.add(lbImagemCuba, "gaptop 15,wrap");
                pnCuba.setPreferredSize(new Dimension(220, 400));
            } else {
                rbCubaInox60lts = new JRadioButton("Cuba Inox 60 Lts");
                rbCubaInox60lts.setFont(new Font("", Font.PLAIN, 14));
                rbCubaInox60lts.addActionListener(this);
                // Without isTauraSelected the defaults are up to 6 for 60 L, 7 to 9 for 90 L, and
                // 10 or more for 120 L. For example, 9 picks 90 L and 10 picks 120 L. The three
                // ranges cover every value, so one tank is always preselected.
                if (quantConjuntos <= 6) {
                    rbCubaInox60lts.setSelected(true);
                }
                rbCubaInox60ltsSuspensa = new JRadioButton("Cuba Inox 60 Lts Suspensa");
                rbCubaInox60ltsSuspensa.setFont(new Font("", Font.PLAIN, 14));
                rbCubaInox60ltsSuspensa.addActionListener(this);
                rbCubaInox90lts = new JRadioButton("Cuba Inox 90 Lts");
                rbCubaInox90lts.setFont(new Font("", Font.PLAIN, 14));
                rbCubaInox90lts.addActionListener(this);
                if (quantConjuntos > 6 && quantConjuntos <= 9) {
                    rbCubaInox90lts.setSelected(true);
                }
                rbCubaInox120lts = new JRadioButton("Cuba Inox 120 Lts");
                rbCubaInox120lts.setFont(new Font("", Font.PLAIN, 14));
                rbCubaInox120lts.addActionListener(this);
                if (quantConjuntos >= 10) {
                    rbCubaInox120lts.setSelected(true);
                }

                // The 120 L button joins the tank group only in this branch, which is the one
                // place it is created.
                groupRBCuba = new ButtonGroup();
                groupRBCuba.add(rbCubaInox60lts);
                groupRBCuba.add(rbCubaInox60ltsSuspensa);
                groupRBCuba.add(rbCubaInox90lts);
                groupRBCuba.add(rbCubaInox120lts);

                pnCuba = new JPanel(new MigLayout());
                lbImagemCuba = new JLabel();
                lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));

                // System buttons come first. Tank buttons are indented 20 px below them, and the
                // picture goes last.
                pnCuba.add(rbSistemaNenhum, "wrap");
                pnCuba.add(rbSistemaPadrao, "wrap");
                pnCuba.add(rbSistemaAutomatico3Bombas, "wrap");
                pnCuba.add(rbSistemaAutomatico2Bombas, "wrap");
                pnCuba.add(rbCubaInox60lts, "gapleft 20,wrap");
                pnCuba.add(rbCubaInox60ltsSuspensa, "gapleft 20,wrap");
                pnCuba.add(rbCubaInox90lts, "gapleft 20,wrap");
                pnCuba.add(rbCubaInox120lts, "gapleft 20,wrap");
                pnCuba.add(lbImagemCuba, "gaptop 15,wrap");
                pnCuba.setPreferredSize(new Dimension(220, 400));
            }

            painelPaineis = new JPanel(new MigLayout());
            // The tank panel is pushed right by 35% of largura. With largura 1366 the gap is (int)
            // 478.1, which is 478 px.
            painelPaineis.add(pnCuba, "aligny top,gapleft " + ((int) (largura * 0.35)) + ",wrap");

            scrollConteudo = new JScrollPane(painelPaineis);
            // With largura 1366 and altura 768 the scroll area is 1316 x 468 px.
            scrollConteudo.setPreferredSize(new Dimension(largura - 50, altura - 300));
            scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);

            // Clears opacity two levels down, on pnCuba and on its buttons and picture, so the
            // background behind the scroll area shows through. The casts rely on every child being
            // a JComponent, which is true of everything added above.
            painelPaineis.setOpaque(false);
            Component[] c = painelPaineis.getComponents();
            for (int j = 0; j < c.length; j++) {
                ((JComponent) c[j]).setOpaque(false);
                Component[] c2 = ((JComponent) c[j]).getComponents();
                for (int j2 = 0; j2 < c2.length; j2++) {
                    ((JComponent) c2[j2]).setOpaque(false);
                }
            }

            // The step buttons are new instances on every build, and actionPerformed compares
            // event sources against these instances.
            btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
            btVoltar.setFont(new Font("", Font.BOLD, 18));
            btVoltar.addActionListener(this);

            btAvancar = new JButton("  Avançar  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
            btAvancar.setFont(new Font("", Font.BOLD, 18));
            btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
            btAvancar.addActionListener(this);

            btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ", new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
            btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
            btProdutosJaAdicionados.addActionListener(this);

            painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");
            painelConteudo.add(scrollConteudo, "align center,wrap");

            // User types 0 and 1 get a three-column row with Produtos Adicionados in the middle
            // and a gap after Voltar of 27.5% of largura (375 px at 1366). Other users get only
            // Voltar and Avançar in two columns, with a fixed 200 px gap.
            if (registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1) {
                painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
                painelConteudoMestre.add(btVoltar, "align left,gapright " + ((int) (largura * 0.275)));
                painelConteudoMestre.add(btProdutosJaAdicionados, "align center");
                painelConteudoMestre.add(btAvancar, "align right");
            } else {
                painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");
                painelConteudoMestre.add(btVoltar, "align left,gapright 200");
                painelConteudoMestre.add(btAvancar, "align right");
            }

            // Marks this step in the side navigation. bt_cuba is enabled with its default
            // background, while the aquecedor and medição buttons are disabled and tinted with
            // translucent black (alpha 100).
            bt_aquecedor.setEnabled(false);
            bt_aquecedor.setBackground(new Color(0, 0, 0, 100));
            bt_cuba.setEnabled(true);
            bt_cuba.setBackground(null);
            bt_medicao.setEnabled(false);
            bt_medicao.setBackground(new Color(0, 0, 0, 100));

            painelConteudo.updateUI();
            painelConteudoMestre.updateUI();

            // Restores the radios from existing entries when a saved configuration is open, or
            // when the list size equals the combined quantItensPasso1 to quantItensPasso4 counts.
            // Otherwise the screen keeps its defaults.
            if (abriuConfiguracaoAnterior) {
                restaurarConfiguracoes();
            } else {
                if (produtosSelecionados.size() == (quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4)) {
                    restaurarConfiguracoes();
                }
            }
        } catch (Exception e) {
            // A failure here can leave the panels partly filled. The error is only printed and
            // shown.
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds and opens the window that lists the chosen products. It only reads
     * produtosSelecionados and never changes it.
     */
    private void formarTelaProdutosJaAdicionados() {
        try {
            JTable tbProdutosJaAdicionados = null;
            JScrollPane scrollProdutosJaAdicionados = null;

            // Null entries mark steps where nothing was chosen and are skipped. The array is sized
            // to the non-null entries, so 5 entries with 2 nulls give 3 rows.
            int quantNull = 0;
            for (Produto produto : produtosSelecionados) {
                if (produto == null) {
                    quantNull++;
                }
            }

            String colunas[] = {"Produto", "Quant"};
            String dados[][] = new String[produtosSelecionados.size() - quantNull][2];
            int i = 0;
            for (Produto produto : produtosSelecionados) {
                if (produto != null) {
                    dados[i][0] = produto.getDescricao();
                    // The quantity cell holds the nfNormal-formatted requested quantity, two
                    // spaces, and the unit.
                    dados[i][1] = nfNormal.format(produto.getQuantSolicitada()) + "  " + produto.getUNMedida();
                    i++;
                }
            }

            // Overrides isCellEditable so that every cell is read-only.
            TableModel modelo = new DefaultTableModel(dados, colunas) {
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };

            tbProdutosJaAdicionados = new JTable(modelo);
            tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
            tbProdutosJaAdicionados.setRowHeight(25);
            tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            tbProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 13));

            DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
            cellRender.setHorizontalAlignment(SwingConstants.CENTER);
            // Every cell and header is centred and given 120 px. Column 0 is then widened to 380
            // px, so the two columns total the 500 px viewport width.
            for (int numCol = 0; numCol < tbProdutosJaAdicionados.getColumnCount(); numCol++) {
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
            }

            tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);

            scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
            scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            btFecharProdutosJaAdicionados = new JButton("  Fechar    ", new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
            btFecharProdutosJaAdicionados.setFont(new Font("", Font.BOLD, 15));
            // Fechar re-enables the buttons that actionPerformed disabled before opening this
            // window. windowClosing below does the same for the title-bar close, so either way out
            // restores them.
            btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evento) {
                    btVoltar.setEnabled(true);
                    btProdutosJaAdicionados.setEnabled(true);
                    btAvancar.setEnabled(true);
                    frameProdutosJaAdicionados.dispose();
                }
            });

            frameProdutosJaAdicionados = new JFrame();
            frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
            frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
            frameProdutosJaAdicionados.setLayout(new MigLayout());
            frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados, "align center,wrap");
            frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados, "align center,wrap");
            frameProdutosJaAdicionados.setSize(550, 500);
            // Placed at 20% of largura from the left and 100 px from the top, which is 273 px at
            // largura 1366.
            frameProdutosJaAdicionados.setLocation((int) (largura * 0.2), 100);
            frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent ev) {
                    btVoltar.setEnabled(true);
                    btProdutosJaAdicionados.setEnabled(true);
                    btAvancar.setEnabled(true);
                    frameProdutosJaAdicionados.dispose();
                }
            });
            frameProdutosJaAdicionados.setResizable(false);
            frameProdutosJaAdicionados.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao exibir os produtos já adicionados à configuração; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Handles every button of the step. The checks are independent ifs, so an automatic-system
     * button runs both the generic block and its own picture block.
     */
    public void actionPerformed(ActionEvent e) {

        // Choosing any system except Nenhum re-enables the tank buttons and resets the picture to
        // the tank. The next blocks then swap in a programmer picture for the automatic options.
        // The isTauraSelected branch skips rbCubaInox120lts, which is null in that mode.
        if (e.getSource() == rbSistemaPadrao || e.getSource() == rbSistemaAutomatico2Bombas || e.getSource() == rbSistemaAutomatico3Bombas) {
            if (isTauraSelected) {
                rbCubaInox60lts.setEnabled(true);
                rbCubaInox60ltsSuspensa.setEnabled(true);
                rbCubaInox90lts.setEnabled(true);
            } else {
                rbCubaInox60lts.setEnabled(true);
                rbCubaInox60ltsSuspensa.setEnabled(true);
                rbCubaInox90lts.setEnabled(true);
                rbCubaInox120lts.setEnabled(true);
            }
            // The label is removed and re-added so it stays the last component of pnCuba, now with
            // a 30 px top gap instead of the 15 px used at build time.
            pnCuba.remove(lbImagemCuba);
            lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));
            lbImagemCuba.updateUI();
            pnCuba.add(lbImagemCuba, "gaptop 30,wrap");
            pnCuba.updateUI();
        }

        if (e.getSource() == rbSistemaAutomatico2Bombas) {
            pnCuba.remove(lbImagemCuba);
            lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/programador-limpeza-2valv.png")));
            lbImagemCuba.updateUI();
            pnCuba.add(lbImagemCuba, "gaptop 30,wrap");
            pnCuba.updateUI();
        }

        if (e.getSource() == rbSistemaAutomatico3Bombas) {
            pnCuba.remove(lbImagemCuba);
            lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/programador-limpeza-3valv.png")));
            lbImagemCuba.updateUI();
            pnCuba.add(lbImagemCuba, "gaptop 30,wrap");
            pnCuba.updateUI();
        }

        // Nenhum disables every tank button and removes the picture. The tank selection itself is
        // kept, so choosing a system again brings back the previous tank.
        if (e.getSource() == rbSistemaNenhum) {
            if (isTauraSelected) {
                rbCubaInox60lts.setEnabled(false);
                rbCubaInox60ltsSuspensa.setEnabled(false);
                rbCubaInox90lts.setEnabled(false);
            } else {
                rbCubaInox60lts.setEnabled(false);
                rbCubaInox60ltsSuspensa.setEnabled(false);
                rbCubaInox90lts.setEnabled(false);
                rbCubaInox120lts.setEnabled(false);
            }
            pnCuba.remove(lbImagemCuba);
            pnCuba.updateUI();
        }

        // Voltar leaves produtosSelecionados untouched. Step 3 then builds its own screen in the
        // shared panels.
        if (e.getSource() == btVoltar) {
            new Passo3Aquecedor(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba,
                    bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso3Aquecedor();
        }

        // The three step buttons stay disabled until the list window is closed.
        if (e.getSource() == btProdutosJaAdicionados) {
            btVoltar.setEnabled(false);
            btProdutosJaAdicionados.setEnabled(false);
            btAvancar.setEnabled(false);
            formarTelaProdutosJaAdicionados();
        }

        // Avançar appends this step's entries only when no saved configuration is open. With
        // abriuConfiguracaoAnterior set, the list stays as loaded and the user just moves on to
        // step 5.
        if (e.getSource() == btAvancar) {
            try {
                if (!abriuConfiguracaoAnterior) {
                    // With isTauraSelected, one entry is appended: the chosen tank under Padrão,
                    // or null otherwise.
                    if (isTauraSelected) {
                        if (rbSistemaPadrao.isSelected()) {
                            if (rbCubaInox60lts.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(0));
                            } else if (rbCubaInox60ltsSuspensa.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(1));
                            } else if (rbCubaInox90lts.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(2));
                            }
                        } else {
                            produtosSelecionados.add(null);
                        }
                    } else {
                        // Without isTauraSelected, two entries are appended in order: the tank (or
                        // null) and then the programmer (or null). The hook and hose entries from
                        // earlier steps may also be overwritten in place.
                        if (rbSistemaPadrao.isSelected() || rbSistemaAutomatico3Bombas.isSelected() || rbSistemaAutomatico2Bombas.isSelected()) {
                            if (rbCubaInox60lts.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(0));
                            } else if (rbCubaInox60ltsSuspensa.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(1));
                            } else if (rbCubaInox90lts.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(2));
                            } else if (rbCubaInox120lts.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(3));
                            } else {
                                produtosSelecionados.add(null);
                            }

                            // For 3 pumps, programmer index 4 is appended. If the step 1 code is
                            // neither 132712-7 nor 132900-6, the entry at quantItensPasso1 + 2
                            // becomes hook index 8 and a note is added to the step 1 name.
                            // Otherwise, the entry at quantItensPasso1 + 1, if present, becomes
                            // hose index 10, and quantItensPasso1 + 2 becomes the 38mm hook at
                            // index 7.
                            if (rbSistemaAutomatico3Bombas.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(4));
                                if (!produtosSelecionados.get(0).getCodigo().equals("132712-7") && !produtosSelecionados.get(0).getCodigo().equals("132900-6")) { //Unidade final sem as peças de 38mm
                                    produtosSelecionados.set(quantItensPasso1 + 2, produtosPassoAtual.get(8));
                                    produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial() + " (Obs.: Unidade Final "
                                            + "Produzida sem Caixa de Comando Canalizada Plus Completa.)");
                                } else {
                                    if (produtosSelecionados.get(quantItensPasso1 + 1) != null) {
                                        // The requested quantity is copied first so the
                                        // replacement hose keeps the quantity already chosen; for
                                        // example, 12 of the old hose becomes 12 of index 10.
                                        produtosPassoAtual.get(10).setQuantSolicitada(produtosSelecionados.get(quantItensPasso1 + 1).getQuantSolicitada());
                                        produtosSelecionados.set(quantItensPasso1 + 1, produtosPassoAtual.get(10));
                                    }
                                    produtosSelecionados.set(quantItensPasso1 + 2, produtosPassoAtual.get(7));
                                }
                            } else {
                                // For 2 pumps, the replacements are the same as for 3 pumps, but
                                // programmer index 5 is appended.
                                if (rbSistemaAutomatico2Bombas.isSelected()) {
                                    produtosSelecionados.add(produtosPassoAtual.get(5));
                                    if (!produtosSelecionados.get(0).getCodigo().equals("132712-7") && !produtosSelecionados.get(0).getCodigo().equals("132900-6")) { //Unidade final sem as peças de 38mm
                                        produtosSelecionados.set(quantItensPasso1 + 2, produtosPassoAtual.get(8));
                                        produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial() + " (Obs.: Unidade Final "
                                                + "Produzida sem Caixa de Comando Canalizada Plus Completa.)");
                                    } else {
                                        if (produtosSelecionados.get(quantItensPasso1 + 1) != null) {
                                            produtosPassoAtual.get(10).setQuantSolicitada(produtosSelecionados.get(quantItensPasso1 + 1).getQuantSolicitada());
                                            produtosSelecionados.set(quantItensPasso1 + 1, produtosPassoAtual.get(10));
                                        }
                                        produtosSelecionados.set(quantItensPasso1 + 2, produtosPassoAtual.get(7));
                                    }
                                } else {
                                    // For Padrão, the entry at quantItensPasso1 + 1, if present,
                                    // becomes the 1'' hose at index 9 with its old quantity. The
                                    // entry at quantItensPasso1 + 2 becomes the standard hook at
                                    // index 6, and null fills the programmer slot.
                                    if (produtosSelecionados.get(quantItensPasso1 + 1) != null) {
                                        produtosPassoAtual.get(9).setQuantSolicitada(produtosSelecionados.get(quantItensPasso1 + 1).getQuantSolicitada());
                                        produtosSelecionados.set(quantItensPasso1 + 1, produtosPassoAtual.get(9));
                                    }
                                    produtosSelecionados.set(quantItensPasso1 + 2, produtosPassoAtual.get(6));
                                    produtosSelecionados.add(null);
                                }
                            }
                        } else {
                            // For Nenhum, a null goes in both the tank slot and the programmer
                            // slot, so this step adds two entries in every non-Taura case and
                            // later positions line up.
                            produtosSelecionados.add(null);
                            produtosSelecionados.add(null);
                        }
                    }
                }
                // Step 5 is opened after the list has been updated, including when a saved
                // configuration is open and nothing was appended.
                new Passo5Medicao(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba,
                        bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso5Medicao();
            } catch (Exception e2) {
                JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; " + e2.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
                // Unless a saved configuration is open, entries from quantItensPasso1 +
                // quantItensPasso2 + quantItensPasso3 onward are removed from the end backwards,
                // so a removal never shifts an index still to be visited. For example, with size
                // 12 and start 10, index 11 goes and then index 10.
                if (!abriuConfiguracaoAnterior) {
                    for (int i = produtosSelecionados.size() - 1; i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3); i--) {
                        produtosSelecionados.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Reverses what Avançar did. It reads this step's entries starting at pos and selects the
     * matching radios and picture. Then it either locks the controls, when a saved configuration
     * is open, or removes the entries so the next Avançar appends them fresh.
     */
    private void restaurarConfiguracoes() {
        try {
            // pos is the first slot this step writes, directly after the entries of steps 1 to 3.
            int pos = quantItensPasso1 + quantItensPasso2 + quantItensPasso3;
            if (!isTauraSelected) {
                if (produtosSelecionados.get(pos) != null) {
                    // Matches by code against indices 0 to 3 of produtosPassoAtual. An entry that
                    // matches none of them leaves the preselected tank as it is.
                    if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(0).getCodigo())) {
                        rbCubaInox60lts.setSelected(true);
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())) {
                        rbCubaInox60ltsSuspensa.setSelected(true);
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())) {
                        rbCubaInox90lts.setSelected(true);
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(3).getCodigo())) {
                        rbCubaInox120lts.setSelected(true);
                    }
                    lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));
                    lbImagemCuba.updateUI();
                    pnCuba.updateUI();

                    // The next slot holds the programmer. Index 4 selects 3 pumps and index 5
                    // selects 2 pumps, while null leaves rbSistemaPadrao selected as built.
                    pos++;
                    if (produtosSelecionados.get(pos) != null) {
                        if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(4).getCodigo())) {
                            rbSistemaAutomatico3Bombas.setSelected(true);
                            lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/programador-limpeza-3valv.png")));
                        } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(5).getCodigo())) {
                            rbSistemaAutomatico2Bombas.setSelected(true);
                            lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/programador-limpeza-2valv.png")));
                        }
                        lbImagemCuba.updateUI();
                        pnCuba.updateUI();
                    }
                } else {
                    // A null tank slot means Nenhum was chosen, so the screen is put in the same
                    // state that clicking Nenhum produces.
                    rbSistemaNenhum.setSelected(true);
                    rbCubaInox60lts.setEnabled(false);
                    rbCubaInox60ltsSuspensa.setEnabled(false);
                    rbCubaInox90lts.setEnabled(false);
                    rbCubaInox120lts.setEnabled(false);
                    pnCuba.remove(lbImagemCuba);
                    pnCuba.updateUI();
                }

                // Strips the note Avançar appended to the step 1 name, from the last " (" onward.
                // "X (Obs.: ...)" becomes "X", so going forward again does not append it twice.
                // Another step's note (step 2's) is left in place.
                if (produtosSelecionados.get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + 1) != null) {
                    if (produtosSelecionados.get(0).getNomeOficial().endsWith(" (Obs.: Unidade Final Produzida sem Caixa de Comando Canalizada Plus Completa.)")) {
                        produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial().substring(0,
                                produtosSelecionados.get(0).getNomeOficial().lastIndexOf(" (")));
                    }
                }

                // With a saved configuration open, every control in pnCuba is disabled so the
                // loaded choice cannot be changed. Avançar adds nothing in that mode.
                if (abriuConfiguracaoAnterior) {
                    Component[] c = pnCuba.getComponents();
                    for (int j = 0; j < c.length; j++) {
                        c[j].setEnabled(false);
                    }
                } else {
                    // Otherwise every entry from this step onward is removed, from the end
                    // backwards, so that Avançar can append them again.
                    for (int i = produtosSelecionados.size() - 1; i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3); i--) {
                        produtosSelecionados.remove(i);
                    }
                }

            } else {
                // In isTauraSelected mode this step owns a single slot, so only pos is read here.
                if (produtosSelecionados.get(pos) != null) {
                    if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(0).getCodigo())) {
                        rbCubaInox60lts.setSelected(true);
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())) {
                        rbCubaInox60ltsSuspensa.setSelected(true);
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())) {
                        rbCubaInox90lts.setSelected(true);
                    }
                    lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));
                    lbImagemCuba.updateUI();
                    pnCuba.updateUI();
                } else {
                    rbSistemaNenhum.setSelected(true);
                    rbCubaInox60lts.setEnabled(false);
                    rbCubaInox60ltsSuspensa.setEnabled(false);
                    rbCubaInox90lts.setEnabled(false);
                    pnCuba.remove(lbImagemCuba);
                    pnCuba.updateUI();
                }

                if (abriuConfiguracaoAnterior) {
                    Component[] c = pnCuba.getComponents();
                    for (int j = 0; j < c.length; j++) {
                        c[j].setEnabled(false);
                    }
                } else {
                    // Removes the single entry this step added, so the next Avançar appends it
                    // again.
                    produtosSelecionados.remove(pos);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao restaurar as configurações anteriores; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
            // Even on failure, this step's entries are removed when no saved configuration is
            // open, which brings the list back to its length after step 3.
            if (!abriuConfiguracaoAnterior) {
                for (int i = produtosSelecionados.size() - 1; i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3); i--) {
                    produtosSelecionados.remove(i);
                }
            }
        }
    }
}
