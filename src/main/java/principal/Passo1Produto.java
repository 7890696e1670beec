/*
 * Builds the first screen of an eight-step wizard, where the user picks a final-unit model, a line
 * type and a number of sets. configurarPasso1Produto shows a loading dialog and starts a
 * SwingWorker. The worker builds the default product list and refreshes it through Arquivo using
 * the profit percentage, UF, currency and dollar rate. Its done() closes the dialog and builds the
 * screen in montarTelaPasso1. actionPerformed keeps the spinner range and picture in step with the
 * radio buttons. On Avançar it appends the chosen products to the shared produtosSelecionados and
 * hands control to Passo2UnidadeFinal, while restaurarConfiguracoes rebuilds the choices when the
 * user returns or edits a saved budget.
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
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;

/**
 * Works on state inherited from ControlePrincipal (produtosPassoAtual, produtosSelecionados,
 * quantConjuntos, soAutomacao, abriuConfiguracaoAnterior, isTauraSelected) that later steps read,
 * so the order in which products are added here is part of the contract with them.
 */
public class Passo1Produto extends ControlePrincipal implements ActionListener {

    JLabel lbtitulo;

    JLabel lbQuantConjuntos;

    /**
     * Mutually exclusive unit choices; actionPerformed and restaurarConfiguracoes tie them, in
     * this order, to positions 0 to 3 of produtosPassoAtual.
     */
    JRadioButton rbTaura;
    JRadioButton rbPlus;
    JRadioButton rb100lts1Bomba;
    JRadioButton rb100lts2Bomba;

    /**
     * Line choice, used only for non-TAURA units: média caps the spinner at 16 sets and baixa at
     * 32.
     */
    JRadioButton rbLinhaMedia;
    JRadioButton rbLinhaBaixa;

    /**
     * One group per question, so selecting one radio button deselects the others of the same
     * group.
     */
    ButtonGroup groupRBUnidadeFinal;
    ButtonGroup groupRBLinha;

    JPanel pnUnidadeFinal;

    JPanel painelQuantConj;

    /**
     * Picture of the selected unit, swapped by actionPerformed and restaurarConfiguracoes.
     */
    JLabel lbImagem;

    /**
     * Holds String values "1" to N, never Integer, which is why every reader casts to String and
     * parses.
     */
    JSpinner spQuantConjuntos;

    JButton btVoltar;
    JButton btAvancar;
    JButton btPularConfigConsumiveis;

    /**
     * Navigation buttons owned by the main window; they are only stored here, enabled or disabled
     * by montarTelaPasso1 and passed on to voltarATelaInicial and to the next step.
     */
    JButton bt_home;
    JButton bt_produto;
    JButton bt_unfinal;
    JButton bt_aquecedor;
    JButton bt_cuba;
    JButton bt_conjuntos;
    JButton bt_medicao;
    JButton bt_unvacuo;
    JButton bt_conforto;
    JButton bt_fim;

    /**
     * Runs the list building off the event thread so the loading dialog stays responsive, then
     * builds the screen back on the event thread.
     */
    class ListaProdutosAtuais extends SwingWorker<Void, Void> { // classe interna para carregar o valores atuais da composição da Unidade Final

        /**
         * Runs on a worker thread: first the hardcoded default list, then
         * lerListaProdutosPassoAtual replaces it with the refreshed list returned from the product
         * file.
         */
        public Void doInBackground() {
            Thread thread = new Thread();
            thread.start();
            formarListaProdutosPassoAtual();
            // Prices depend on porcentLucro and the registro's UF, currency and dollar rate, so
            // these must be set before configurarPasso1Produto is called.
            produtosPassoAtual = new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf(), registro.getMoeda(), registro.getCotacaoDolar()); // ler e atualizar a lista dos produtos atuais da Unidade final
            return null;
        } // fim Void doInBackground()

        /**
         * Called on the event thread once doInBackground ends; montarTelaPasso1 falls back to the
         * start screen if the list is null.
         */
        public void done() {
            dialogCarregando.dispose(); // oculta a janela com a barra de progresso
            montarTelaPasso1();
        } // fim void done

    } // fim class ListaProdutosAtuais

    /**
     * Keeps references to the main window's step buttons; no UI is built until
     * configurarPasso1Produto is called.
     */
    public Passo1Produto(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux, JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux) {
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
     * Entry point of the step: the dialog is made visible first and the worker is queued
     * afterwards, so the user sees the loading message while products are read.
     */
    public void configurarPasso1Produto() {
        // Range 0 to 100 is unused while indeterminate; the bar only animates.
        progressBar = new JProgressBar(0, 100);
        progressBar.setIndeterminate(true);
        progressBar.setPreferredSize(new Dimension(260, 16));

        carregando.setForeground(Color.red);
        carregando.setText("Aguarde, CARREGANDO PRODUTOS...");

        // Built without the modal flag, so setVisible below returns at once and the worker can be
        // started.
        dialogCarregando = new JDialog(frame, "Atualizando...");
        dialogCarregando.setLayout(new MigLayout());
        dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
        dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
        dialogCarregando.add(progressBar, "align center,wrap");

        dialogCarregando.setSize(280, 120);
        // Centres the 280x120 dialog by subtracting half its size from the screen centre, e.g. on
        // 1920x1080 it lands at (820, 480).
        dialogCarregando.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 2) - 140, (Toolkit.getDefaultToolkit().getScreenSize().height / 2) - 60);
        // The user cannot close it; only done() or the failure handler in
        // formarListaProdutosPassoAtual dispose it.
        dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialogCarregando.setResizable(false);

        dialogCarregando.setVisible(true);

        // Starting the worker from a later event-thread task lets the dialog paint before loading
        // begins.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new ListaProdutosAtuais().execute(); // começa a classe swing para leitura dos valores atuais dos produtos
            }
        });
    }

    /**
     * Returns the hardcoded default list only, without the price refresh the worker performs.
     */
    public List<Produto> lerProdutosPassoAtual() {
        formarListaProdutosPassoAtual();
        return produtosPassoAtual;
    }

    /**
     * Fills produtosPassoAtual in a fixed order that other methods index directly: 0 TAURA, 1
     * PLUS, 2 100lts one pump, 3 100lts two pumps, 4 Linha Média, 5 Linha Baixa.
     */
    private void formarListaProdutosPassoAtual() { // Este método forma o ArrayList produtosPassoAtual com os valores padrões
        try {

            // A new list each time, so earlier references held elsewhere are not altered by the
            // rebuild.
            produtosPassoAtual = new ArrayList<>();
            // Unidade Final
            List<Produto> listaComposicaoUnidadeFinal = new ArrayList<>();
            // Components of a final unit; position 6 is the TNT filter that Avançar marks with
            // setQuantSolicitada(1).
            listaComposicaoUnidadeFinal.add(new Produto("000473-1", "União Inox 50MM", "União Inox 50MM", 0, 0, "UN", null, ""));
            listaComposicaoUnidadeFinal.add(new Produto("004881-0", "União Inox 60MM", "União Inox 60MM", 0, 0, "UN", null, ""));
            listaComposicaoUnidadeFinal.add(new Produto("128140-2", "União Inox 75MM", "União Inox 75MM", 0, 0, "UN", null, ""));
            listaComposicaoUnidadeFinal.add(new Produto("004200-5", "Curva de Inox 50mm", "Curva Inox da Canalizada 50MM", 0, 0, "UN", null, ""));
            listaComposicaoUnidadeFinal.add(new Produto("130246-9", "Curva de Inox 63,5mm", "Curva Inox da Canalizada 63,5MM", 0, 0, "UN", null, ""));
            listaComposicaoUnidadeFinal.add(new Produto("130239-6", "Curva de Inox 75mm", "Curva Inox da Canalizada 75MM", 0, 0, "UN", null, ""));
            listaComposicaoUnidadeFinal.add(new Produto("000222-4", "Filtro Canalizada 500x70 (TNT)", "Filtro Canalizada 500x70 (TNT)", 0, 0, "UN", null, ""));
            listaComposicaoUnidadeFinal.add(new Produto("131107-7", "Filtro Canalizada 670x70", "Filtro Canalizada 6700x70", 0, 0, "UN", null, ""));
            listaComposicaoUnidadeFinal.add(new Produto("003270-0", "Tampa Tarro Canalizada Tripla c/Junta", "Tampa Tarro Canalizada Tripla c/Junta", 0, 1, "UN", null, ""));

            // The same composition list object is handed to all four unit products.
            produtosPassoAtual.add(new Produto("002321-3", "Unidade Final TAURA", "Maq Ordenhar Unidade Final TAURA Acrilico 45lts - 50MM", 0, 1, "UN", listaComposicaoUnidadeFinal, "unidade-final-taura.png"));
            produtosPassoAtual.add(new Produto("002674-3", "Unidade Final PLUS Acrilico 45lts - 50MM", "Maq Ordenhar Unidade Final PLUS Acrilico 45lts - 50MM", 0, 1, "UN", listaComposicaoUnidadeFinal, "unidade-final-plus.png"));
            produtosPassoAtual.add(new Produto("132712-7", "Unidade Final 100lts 1 Bomba", "Maq Ordenhar Unidade Final 100lts 1 Bomba", 0, 1, "UN", listaComposicaoUnidadeFinal, "unidade-final-100lts.png"));
            produtosPassoAtual.add(new Produto("132900-6", "Unidade Final 100lts 2 Bombas", "Maq Ordenhar Unidade Final 100lts 2 Bombas", 0, 1, "UN", listaComposicaoUnidadeFinal, "unidade-final-100lts.png"));
            // Line entries carry no unit and no picture; restaurarConfiguracoes tells them apart
            // by the code "LM".
            produtosPassoAtual.add(new Produto("LM", "Linha Média", "Linha Média", 0, 1, "", null, ""));
            produtosPassoAtual.add(new Produto("LB", "Linha Baixa", "Linha Baixa", 0, 1, "", null, ""));

        } catch (final Exception e) {
            // This method may run on the worker thread, so the dialog and the list reset are
            // posted to the event thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    produtosPassoAtual = null; // zera o ArrayList de produtos
                    JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
                    dialogCarregando.dispose();
                }
            });
        }
    }

    /**
     * Clears whatever the previous screen left in the shared panels, then either leaves for the
     * start screen when loading failed or builds the controls with PLUS, Linha Média and 4 sets as
     * defaults.
     */
    private void montarTelaPasso1() {
        try {

            // updateUI after removeAll makes the emptied panels repaint before new content is
            // added.
            painelConteudoMestre.removeAll();
            painelConteudoMestre.updateUI();
            painelConteudo.removeAll();
            painelConteudo.updateUI();
            // A null list means loading failed.
            if (produtosPassoAtual == null) {
                quantConjuntos = 0; // informa o valor padrão para saber que o usuário está iniciando o cadastro e não pulou o passo 1
                voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
                return;
            } else {

                lbtitulo = new JLabel("Passo 1/8:  PRODUTO", JLabel.CENTER);

                lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
                lbtitulo.setOpaque(true);
                lbtitulo.setForeground(Color.white);
                lbtitulo.setBackground(new Color(72, 175, 201));
                // Width follows the window width held in largura, minus 50 pixels of margin.
                lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

                rbTaura = new JRadioButton("Unidade Final TAURA");
                rbTaura.setFont(new Font("", Font.PLAIN, 14));
                rbTaura.setSelected(false);
                rbTaura.addActionListener(this);
                rbTaura.setOpaque(false);

                rbPlus = new JRadioButton("Unidade Final PLUS");
                rbPlus.setFont(new Font("", Font.PLAIN, 14));
                rbPlus.addActionListener(this);
                // PLUS starts selected, matching the default picture and the 16-set range below.
                rbPlus.setSelected(true);
                rbPlus.setOpaque(false);

                rb100lts1Bomba = new JRadioButton("Unidade Final 100Lts 1 Bomba");
                rb100lts1Bomba.setFont(new Font("", Font.PLAIN, 14));
                rb100lts1Bomba.addActionListener(this);
                rb100lts1Bomba.setOpaque(false);

                rb100lts2Bomba = new JRadioButton("Unidade Final 100Lts 2 Bombas");
                rb100lts2Bomba.setFont(new Font("", Font.PLAIN, 14));
                rb100lts2Bomba.addActionListener(this);
                rb100lts2Bomba.setOpaque(false);

                rbLinhaMedia = new JRadioButton("Linha Média");
                rbLinhaMedia.setFont(new Font("", Font.PLAIN, 14));
                rbLinhaMedia.setSelected(true);
                rbLinhaMedia.addActionListener(this);
                rbLinhaMedia.setOpaque(false);

                rbLinhaBaixa = new JRadioButton("Linha Baixa");
                rbLinhaBaixa.setFont(new Font("", Font.PLAIN, 14));
                rbLinhaBaixa.addActionListener(this);
                rbLinhaBaixa.setOpaque(false);

                groupRBUnidadeFinal = new ButtonGroup();
                groupRBUnidadeFinal.add(rbTaura);
                groupRBUnidadeFinal.add(rbPlus);
                groupRBUnidadeFinal.add(rb100lts1Bomba);
                groupRBUnidadeFinal.add(rb100lts2Bomba);

                groupRBLinha = new ButtonGroup();
                groupRBLinha.add(rbLinhaMedia);
                groupRBLinha.add(rbLinhaBaixa);

                pnUnidadeFinal = new JPanel(new MigLayout());
                pnUnidadeFinal.add(rbTaura, "align left,span 2,wrap");
                pnUnidadeFinal.add(rbPlus, "align left,span 2,wrap");
                pnUnidadeFinal.add(rb100lts1Bomba, "align left,span 2,wrap");
                pnUnidadeFinal.add(rb100lts2Bomba, "align left,span 2,gapbottom 7,wrap");
                pnUnidadeFinal.add(rbLinhaMedia, "align left,gapleft 30");
                pnUnidadeFinal.add(rbLinhaBaixa, "gapleft 30,wrap");

                lbQuantConjuntos = new JLabel("Quant Conjuntos:");
                lbQuantConjuntos.setFont(new Font("", Font.BOLD, 13));
                lbQuantConjuntos.setForeground(Color.blue);

                // Range 1 to 16 matches the default Linha Média choice; actionPerformed swaps the
                // model when the choice changes.
                List<String> quantConj = new ArrayList<>();
                for (int i = 1; i <= 16; i++) {
                    quantConj.add(i + "");
                }
                SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj);
                spQuantConjuntos = new JSpinner(modelQuantConj);
                spQuantConjuntos.setPreferredSize(new Dimension(60, 10));
                spQuantConjuntos.setFont(new Font("", Font.PLAIN, 13));
                spQuantConjuntos.setForeground(Color.blue);
                // Must be one of the list's String elements; an Integer 4 would not match the
                // model.
                spQuantConjuntos.setValue("4");

                painelQuantConj = new JPanel(new MigLayout());
                painelQuantConj.add(lbQuantConjuntos);
                painelQuantConj.add(spQuantConjuntos);

                lbImagem = new JLabel();
                // The picture matches the default PLUS selection.
                lbImagem.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/unidade-final-plus.png")));

                btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
                btVoltar.setFont(new Font("", Font.BOLD, 18));
                btVoltar.addActionListener(this);

                btAvancar = new JButton("  Avançar  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
                btAvancar.setFont(new Font("", Font.BOLD, 18));
                btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
                btAvancar.addActionListener(this);

                btPularConfigConsumiveis = new JButton("  Pular para 'Consumíveis'  ", new ImageIcon(getClass().getResource("/imagens/iconePularConfig.png")));
                btPularConfigConsumiveis.setFont(new Font("", Font.BOLD, 18));
                btPularConfigConsumiveis.setHorizontalTextPosition(SwingConstants.RIGHT);
                btPularConfigConsumiveis.addActionListener(this);

                painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");
                // In the automation-only flow only the set count is asked, so unit choices and
                // picture are left out.
                if (soAutomacao == false) {
                    painelConteudo.add(pnUnidadeFinal, "align center,wrap");
                }
                painelConteudo.add(painelQuantConj, "align center,gapbottom 10,wrap");
                if (soAutomacao == false) {
                    painelConteudo.add(lbImagem, "align center,wrap");
                }
                painelConteudo.setPreferredSize(new Dimension(largura - 50, altura - 200));
                // Makes every child transparent so the panel background shows through; each child
                // here is a JLabel or JPanel, so the cast holds.
                Component[] c = painelConteudo.getComponents();
                for (int j = 0; j < c.length; j++) {
                    ((JComponent) c[j]).setOpaque(false);
                }
                // Restores the title's opacity after the loop cleared it, so its blue band is
                // painted.
                lbtitulo.setOpaque(true);

                painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
                painelConteudoMestre.add(btVoltar, "align left");
                painelConteudoMestre.add(btAvancar, "align right");

                // ****************  Ajusta os botões de navegação da TelaPrincipal  ******************
                bt_home.setEnabled(false);
                // Disabled steps get a translucent black overlay (alpha 100 of 255); the current
                // step gets the default background.
                bt_home.setBackground(new Color(0, 0, 0, 100));

                bt_produto.setEnabled(true);
                bt_produto.setBackground(null);

                bt_unfinal.setEnabled(false);
                bt_unfinal.setBackground(new Color(0, 0, 0, 100));

                painelConteudo.updateUI();
                painelConteudoMestre.updateUI();

                // When editing a saved budget, the set count comes from the first selected
                // product's requested quantity.
                if (abriuConfiguracaoAnterior) {

                    // The double is truncated to int, e.g. 8.0 gives 8.
                    quantConjuntos = (int) produtosSelecionados.get(0).getQuantSolicitada();

                    restaurarConfiguracoes();

                } else if ((soAutomacao && quantConjuntos > 0) || (isTauraSelected && produtosSelecionados.size() == 1) || (!isTauraSelected && produtosSelecionados.size() == 2)) {
                    // These sizes match what Avançar adds (one product for TAURA, unit plus line
                    // otherwise), so they mean the user came back from step 2 and the earlier
                    // choices are shown again.
                    restaurarConfiguracoes();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Reacts to the radio buttons by resizing the spinner range and picture, to Voltar by
     * returning home, and to Avançar by recording the choice and opening step 2.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == rbTaura) {
            rbLinhaMedia.setEnabled(false);
            rbLinhaBaixa.setEnabled(false);
            lbImagem.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/unidade-final-taura.png")));
            lbImagem.updateUI();

            // Read before the model is replaced, since setModel discards the current value.
            int quantAnt = Integer.parseInt((String) spQuantConjuntos.getValue());
            List<String> quantConj = new ArrayList<>();
            // TAURA allows 1 to 10 sets; if the old value was above 10 the new model shows its
            // first element, "1".
            for (int i = 1; i <= 10; i++) {
                quantConj.add(i + "");
            }
            SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj);
            spQuantConjuntos.setModel(modelQuantConj);
            spQuantConjuntos.updateUI();
            if (quantAnt <= 10) {
                spQuantConjuntos.setValue(quantAnt + "");
            }
        }
        // Enables Linha Baixa for all three units; Linha Média stays available only for PLUS.
        if (e.getSource() == rbPlus || e.getSource() == rb100lts1Bomba || e.getSource() == rb100lts2Bomba) {
            rbLinhaBaixa.setEnabled(true);
            if (e.getSource() == rbPlus) {
                rbLinhaMedia.setEnabled(true);
                lbImagem.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/unidade-final-plus.png")));
            } else if (e.getSource() == rb100lts1Bomba) {
                // Forcing Linha Baixa here is what raises the range to 32 further down.
                rbLinhaMedia.setEnabled(false); // não possui conjuntos da linha média para esta unidade final
                rbLinhaBaixa.setSelected(true);
                lbImagem.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/unidade-final-100lts-umabomba.png")));
            } else {
                rbLinhaMedia.setEnabled(false); // não possui conjuntos da linha média para esta unidade final
                rbLinhaBaixa.setSelected(true);
                lbImagem.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/unidade-final-100lts-duasbombas.png")));
            }
            lbImagem.updateUI();

            // Switching to PLUS keeps whatever line was selected, e.g. coming from a 100lts unit
            // with 24 sets leaves baixa on, so the range stays 32 and 24 is kept.
            int quantAnt = Integer.parseInt((String) spQuantConjuntos.getValue());
            List<String> quantConj = new ArrayList<>();
            // 16 sets for Linha Média, 32 for Linha Baixa.
            int max = 16;
            if (rbLinhaBaixa.isSelected()) {
                max = 32;
            }
            for (int i = 1; i <= max; i++) {
                quantConj.add(i + "");
            }
            SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj);
            spQuantConjuntos.setModel(modelQuantConj);
            spQuantConjuntos.updateUI();
            // The previous count is kept when the new range holds it. Otherwise the spinner falls
            // back to "1".
            if (quantAnt <= max) {
                spQuantConjuntos.setValue(quantAnt + "");
            }
        }
        // Any value above 16, e.g. 20, falls back to "1".
        if (e.getSource() == rbLinhaMedia) {
            int quantAnt = Integer.parseInt((String) spQuantConjuntos.getValue());
            List<String> quantConj = new ArrayList<>();
            for (int i = 1; i <= 16; i++) {
                quantConj.add(i + "");
            }
            SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj);
            spQuantConjuntos.setModel(modelQuantConj);
            spQuantConjuntos.updateUI();
            if (quantAnt <= 16) {
                spQuantConjuntos.setValue(quantAnt + "");
            }
        }
        // No range check is needed since no range in this step exceeds 32, so the old value always
        // fits.
        if (e.getSource() == rbLinhaBaixa) {
            int quantAnt = Integer.parseInt((String) spQuantConjuntos.getValue());
            List<String> quantConj = new ArrayList<>();
            for (int i = 1; i <= 32; i++) {
                quantConj.add(i + "");
            }
            SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj);
            spQuantConjuntos.setModel(modelQuantConj);
            spQuantConjuntos.updateUI();
            spQuantConjuntos.setValue(quantAnt + "");
        }
        // Resets quantConjuntos so the start screen treats the next entry as a fresh start.
        if (e.getSource() == btVoltar) {
            quantConjuntos = 0; // informa o valor padrão para saber que o usuário está iniciando o cadastro e não pulou o passo 1
            voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
        }
        // Order matters for later steps: the unit goes to position 0 of produtosSelecionados and,
        // for non-TAURA units, the line to position 1.
        if (e.getSource() == btAvancar) {

            // Saved before the branches, since the description text and step 2 both use it.
            quantConjuntos = Integer.parseInt((String) spQuantConjuntos.getValue()); // quantidade de conjuntos informada pelo usuário

            // Acrescenta a Unidade Final informada nos produtos selecionados
            if (soAutomacao) { // não estará selecionado a unidade final taura
                // In automation-only mode no unit or line is added and the per-step item counts
                // are left unchanged.
                isTauraSelected = false;
            } else {
                // While editing a saved budget the selection already holds these products, so
                // nothing is appended again.
                if (!abriuConfiguracaoAnterior) {
                    if (rbTaura.isSelected()) {
                        produtosSelecionados.add(produtosPassoAtual.get(0));
                        isTauraSelected = true;
                    } else if (rbPlus.isSelected()) {
                        // Position 6 of the composition is the TNT filter, set to 1 for every
                        // non-TAURA unit.
                        produtosPassoAtual.get(1).getComposicao().get(6).setQuantSolicitada(1);
                        produtosSelecionados.add(produtosPassoAtual.get(1));
                        if (rbLinhaMedia.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(4));
                        } else {
                            produtosSelecionados.add(produtosPassoAtual.get(5));
                        }

                        isTauraSelected = false;
                    } else if (rb100lts1Bomba.isSelected()) {
                        produtosPassoAtual.get(2).getComposicao().get(6).setQuantSolicitada(1);
                        produtosSelecionados.add(produtosPassoAtual.get(2));
                        produtosSelecionados.add(produtosPassoAtual.get(5));

                        isTauraSelected = false;
                    } else {
                        produtosPassoAtual.get(3).getComposicao().get(6).setQuantSolicitada(1);
                        produtosSelecionados.add(produtosPassoAtual.get(3));
                        produtosSelecionados.add(produtosPassoAtual.get(5));

                        isTauraSelected = false;
                    }
                    // Appends the count to the unit's description, e.g. 4 sets gives "... - 4
                    // Conjuntos".
                    produtosSelecionados.get(0).setDescricao(produtosSelecionados.get(0).getDescricao() + " - " + quantConjuntos + " Conjuntos"); // acrescenta a quantidade de conjuntos informada
                }
                // Item counts per later step differ only between TAURA and the other units.
                if (rbTaura.isSelected()) {
                    quantItensPasso1 = 1;
                    quantItensPasso2 = 22;
                    quantItensPasso4 = 1;
                    quantItensPasso5 = 6;
                } else {
                    quantItensPasso1 = 2;
                    quantItensPasso2 = 18;
                    quantItensPasso4 = 2;
                    quantItensPasso5 = 6;
                }
            }
            // The next step receives the same navigation buttons and builds its own screen through
            // configurarPasso2UnidadeFinal.
            Passo2UnidadeFinal passo2 = new Passo2UnidadeFinal(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim); // chama uma nova classe para a montagem da tela
            passo2.configurarPasso2UnidadeFinal();

        }
    }

    /**
     * Puts the radio buttons, picture and spinner back in line with produtosSelecionados. Outside
     * editing it also removes the products Avançar added, so advancing again does not add them
     * twice.
     */
    private void restaurarConfiguracoes() {

        try {
            if (!soAutomacao) {
                // Detection is by the words TAURA and PLUS in the official name, and the 100lts
                // models are told apart by comparing codes with position 2 of produtosPassoAtual.
                if (produtosSelecionados.get(0).getNomeOficial().toUpperCase().contains("TAURA")) {
                    rbTaura.setSelected(true);
                    lbImagem.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/unidade-final-taura.png")));
                    lbImagem.updateUI();
                    rbLinhaMedia.setEnabled(false);
                    rbLinhaBaixa.setEnabled(false);
                } else {
                    rbLinhaBaixa.setEnabled(true);
                    if (produtosSelecionados.get(0).getNomeOficial().toUpperCase().contains("PLUS")) {
                        rbPlus.setSelected(true);
                        rbLinhaMedia.setEnabled(true);
                        lbImagem.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/unidade-final-plus.png")));
                    } else if (produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())) {
                        rb100lts1Bomba.setSelected(true);
                        rbLinhaMedia.setEnabled(false);
                        lbImagem.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/unidade-final-100lts-umabomba.png")));
                    } else {
                        rb100lts2Bomba.setSelected(true);
                        rbLinhaMedia.setEnabled(false);
                        lbImagem.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/unidade-final-100lts-duasbombas.png")));
                    }
                    lbImagem.updateUI();
                    // Position 1 holds the line entry; any code other than "LM" is treated as
                    // Linha Baixa and widens the spinner to 32.
                    if (!produtosSelecionados.get(1).getCodigo().equals("LM")) {
                        rbLinhaBaixa.setSelected(true);

                        List<String> quantConj = new ArrayList<>();
                        for (int i = 1; i <= 32; ++i) {
                            quantConj.add(i + "");
                        }
                        SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj);
                        spQuantConjuntos.setModel(modelQuantConj);
                        spQuantConjuntos.updateUI();
                    } else {
                        rbLinhaMedia.setSelected(true);
                    }
                }
            }
            // Applied after any model change, so a value up to 32 is accepted when Linha Baixa is
            // restored.
            spQuantConjuntos.setValue(quantConjuntos + "");
            if (abriuConfiguracaoAnterior) { // desabilitar todos os itens nesta opção, pois não é possível alterar durante a edição de um orçamento cadastrado.
                rbTaura.setEnabled(false);
                rbPlus.setEnabled(false);
                rb100lts1Bomba.setEnabled(false);
                rb100lts2Bomba.setEnabled(false);
                rbLinhaMedia.setEnabled(false);
                rbLinhaBaixa.setEnabled(false);
                spQuantConjuntos.setEnabled(false);

                // Sets the spinner again from the saved product, after every control is disabled.
                quantConjuntos = (int) produtosSelecionados.get(0).getQuantSolicitada();
                spQuantConjuntos.setValue(quantConjuntos + "");
            } else if (!soAutomacao) {
                // Removes position 1 before position 0; the other order would shift the line entry
                // to position 0 and leave it behind.
                if (!isTauraSelected) {
                    produtosSelecionados.remove(1); // a linha foi selecionada junto com a Unidade final na opção selecionarProdutos
                }
                produtosSelecionados.remove(0); // a Unidade final (resposável pela definição do próximo passo) foi selecionada na opção selecionarProdutos
                // A zero count lets montarTelaPasso1 tell a fresh start from a return.
                quantConjuntos = 0; // para começar do primeiro passo
            } else {
                quantConjuntos = 0; // para começar do primeiro passo
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao restaurar as configurações anteriores; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);

            // On failure outside editing, the whole selection is cleared so the user starts over
            // with an empty list.
            if (!abriuConfiguracaoAnterior) {
                // remove todos os elementos adicionados na opção selecionarProdutos
                int tamanhoProdSel = produtosSelecionados.size();
                // Removing from the last index down keeps the remaining indices valid during the
                // loop.
                for (int i = tamanhoProdSel - 1; i >= 0; --i) {
                    produtosSelecionados.remove(i); // remover de traz para frente
                }
            }
        }
    }
}
